/*
 * Decides whether the activity an Intent resolves to belongs to a package signed by one specific
 * certificate. isTrustedIntentTarget resolves the activity and loads its package's signatures.
 * hasValidSignature then requires exactly one signature before matchesFingerprint compares it. The
 * comparison parses the signature bytes as an X.509 certificate, hashes its encoding with SHA-256
 * and builds a lowercase hex string to match the expected fingerprint. Certificate, digest and I/O
 * errors are logged as metrics and yield false rather than propagating.
 */
package com.amazon.android.apay.upi.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

object SignatureVerifier {
    fun matchesFingerprint(
        fingerprint: String?,
        signature: Signature,
        context: Context
    ): Boolean {
        // Stays false unless the comparison completes, so any caught exception yields a mismatch.
        var match = false
        try {
            //get the certificate instance
            val signEncoded = signature.toByteArray()
            val inputStream: InputStream = ByteArrayInputStream(signEncoded)
            val certFactory = CertificateFactory.getInstance("X.509")
            val cert: Certificate = certFactory.generateCertificate(inputStream)
            inputStream.close()
            //raw encoding of the certificate
            val certEncoded = cert.encoded

            //calculate the SHA-256 hash digest of the raw data
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(certEncoded)

            val hexString = digest?.let { digest ->
                val hexString = StringBuffer()
                for (aMessageDigest in digest) {
                    // Masking with 0xFF turns a negative byte into 0..255, e.g. -1 becomes 255,
                    // giving ff rather than ffffffff.
                    var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                    // Single-digit values are zero-padded, e.g. 10 gives a, then 0a, so each byte
                    // adds two characters and the 32-byte digest becomes 64 characters.
                    if (h.length == 1) hexString.append("0")
                    hexString.append(h)
                }
                hexString.toString()
            }

            // Comparison is exact and case-sensitive, so the expected fingerprint must be
            // lowercase hex; a null fingerprint never equals the built digest string.
            if (fingerprint == hexString) {
                match = true
            }
        } catch (e: CertificateException) {
            UpiMetricsReporter.logMetricEvent(
                "CertificateException getting Fingerprint.",
                "SignatureValidation",
                context,
                subValue = e.stackTraceToString()
            )
        } catch (e: NoSuchAlgorithmException) {
            UpiMetricsReporter.logMetricEvent(
                "NoSuchAlgorithmException getting Fingerprint.",
                "SignatureValidation",
                context,
                subValue = e.stackTraceToString()
            )
        } catch (e: IOException) {
            UpiMetricsReporter.logMetricEvent(
                "IOException getting Fingerprint.",
                "SignatureValidation",
                context,
                subValue = e.stackTraceToString()
            )
        }
        return match
    }


    fun hasValidSignature(
        context: Context,
        packageInfo: PackageInfo
    ): Boolean {
        if (packageInfo.signatures!!.size != 1) {
            //only a package with exactly one signature is accepted
            return false

        }
        //if there is only one signature, this signature should match with
        //ours
        return matchesFingerprint(
            "2f19adeb284eb36f7f07786152b9a1d14b21653203ad0b04ebbf9c73ab6d7625",
            packageInfo.signatures!![0],
            context,
        )
    }

    /**
     * Verifies if the provided [intent] is targeted towards the trusted package.
     * It should be signed by the trusted gateway certificate (SHA-256 fingerprint), otherwise it is discarded
     */
    fun isTrustedIntentTarget(
        intent: Intent,
        context: Context
    ): Boolean {

        // An Intent that resolves to no activity returns false without querying package info.
        return if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
            // The activity is resolved a second time here to get its package name for the
            // signature lookup.
            val packageInfo = context.packageManager.getPackageInfo(
                intent.resolveActivityInfo(context.packageManager, 0).packageName,
                PackageManager.GET_SIGNATURES
            )
            hasValidSignature(
                context,
                packageInfo,
                )
        } else false
    }
}
