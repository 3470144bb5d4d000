/*
 * Moves each split file from an unverified-splits directory under the store's base directory into
 * the verified splits directory, but only if its signing certificates match the app's own. The
 * app's certificates come from the package manager through getLocalCertificate, and each split's
 * come from CertificateReader. Any read, parse, match or move failure makes verifyUnverifiedSplits
 * return false at once.
 */
package app.cynenex.rpc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.android.play.core.internal.av;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uc.SplitStore;

/**
 * Verifies extracted splits and installs them into the app.
 */
public final class SplitVerifier {

    public final Context context;
    /**
     * Supplies the base directory and the verified splits directory.
     */
    public final SplitStore splitStore;

    public SplitVerifier(Context context, SplitStore splitStore, av cpc) {
        this.splitStore = splitStore;
        this.context = context;
    }

    /**
     * Moves splits from restricted staged storage to the primary staged storage
     * checking the certificates of the APKs. Given that this is critical for security
     * reasons, any kind of problem will result in the verification being marked as failed. This
     * includes certificate parsing and incompatible certificates.
     */
    public final boolean verifyUnverifiedSplits() {
        try {
            File unverifiedSplitDirectory = new File(splitStore.getBaseDirectory(), "unverified-splits");
            // Creating or checking the directory can throw IOException, which the outer catch
            // turns into false.
            SplitStore.ensureDirectory(unverifiedSplitDirectory);

            List<X509Certificate> ownCertificates = getLocalCertificate();
            // With no usable app certificate nothing could match, so verification fails before any
            // file is moved.
            if (ownCertificates == null || ownCertificates.isEmpty()) {
                return false;
            }

            File[] splits = unverifiedSplitDirectory.listFiles();
            // Files are sorted by path and then walked from last to first. A failure stops the
            // loop, and splits already moved stay in the verified directory.
            Arrays.sort(splits);

            // Compare
            for (int i = splits.length - 1; i >= 0; i--) {
                File split = splits[i];
                X509Certificate[][] splitCertificates = null;
                try {
                    String splitPath = split.getAbsolutePath();
                    try {
                        // Look for all certificates.
                        splitCertificates = CertificateReader.readCertificates(splitPath);
                    } catch (Exception e) {
                        return false;
                    }

                    // Rejects a split with no signers or whose first signer chain is empty. A
                    // later empty chain makes the [0] lookup throw, which the catch below also
                    // turns into false.
                    if (splitCertificates == null || splitCertificates.length == 0
                        || splitCertificates[0].length == 0) {
                        return false;
                    }

                    // Ensure each local certificate has a match.
                    if (ownCertificates.isEmpty()) {
                        return false;
                    }
                    // Every app certificate must equal the first certificate of some signer chain
                    // in the split; extra signers are allowed. For example, for an app signed by
                    // A, chains [[A],[B]] pass and [[B]] fails.
                    for (final X509Certificate ownCertificate : ownCertificates) {
                        boolean validCertificate = false;
                        for (X509Certificate[] splitCertificateSet : splitCertificates) {
                            if (splitCertificateSet[0].equals(ownCertificate)) {
                                validCertificate = true;
                            }
                        }
                        if (!validCertificate) {
                            return false;
                        }
                    }
                } catch (Exception e) {
                    return false;
                }

                // Looks like the certificates of the current split matches ours, install the split.
                File statePath = splitStore.getVerifiedSplitsDirectory();

                try {
                    // resolveFile can throw IOException, which fails the whole verification.
                    split.renameTo(SplitStore.resolveFile(statePath, split.getName()));
                } catch (IOException e) {
                    return false;
                }
            }
            // Reached only when every split passed.
            return true;
        } catch (IOException ioe) {
            // Unverified split storage could not be prepared
            return false;
        }
    }

    /**
     * Returns null when the package or its signatures cannot be read. Signatures that fail to
     * parse as X.509 are dropped, so the list may be empty.
     */
    private List<X509Certificate> getLocalCertificate() {
        Signature[] signatures = null;
        PackageInfo packageInfo = null;
        try {
            packageInfo =
                context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }

        if (packageInfo != null) {
            signatures = packageInfo.signatures;
        }

        List<X509Certificate> ownCertificates = null;
        if (signatures != null) {
            ownCertificates = new ArrayList<>();
            for (final Signature signature : signatures) {
                X509Certificate c = null;
                try {
                    CertificateFactory cf = CertificateFactory.getInstance("X509");
                    c = (X509Certificate) cf.generateCertificate(
                        new ByteArrayInputStream(signature.toByteArray()));
                } catch (CertificateException e) {
                    c = null;
                }
                if (c != null) {
                    ownCertificates.add(c);
                }
            }
        }

        return ownCertificates;
    }

}
