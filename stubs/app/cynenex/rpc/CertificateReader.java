// Stands in for Play Core's APK certificate reader: the signer certificate chains of an APK, read
// from its JAR (v1) signature through java.util.jar, which also checks each entry's digest.
package app.cynenex.rpc;

import java.io.InputStream;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class CertificateReader {
    public static X509Certificate[][] readCertificates(String path) throws Exception {
        try (JarFile jar = new JarFile(path, true)) {
            JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            if (manifest == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = jar.getInputStream(manifest)) {
                while (in.read(buffer) != -1) {
                    // Reading the entry through checks its digest and gives it its signers.
                }
            }
            CodeSigner[] signers = manifest.getCodeSigners();
            if (signers == null) {
                return null;
            }
            X509Certificate[][] chains = new X509Certificate[signers.length][];
            for (int i = 0; i < signers.length; i++) {
                List<? extends Certificate> certificates = signers[i].getSignerCertPath().getCertificates();
                chains[i] = certificates.toArray(new X509Certificate[0]);
            }
            return chains;
        }
    }
}
