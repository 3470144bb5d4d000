package com.amazon.apay.instrumentation.encryptor

import android.util.Base64
import com.amazon.apay.instrumentation.constants.InstrumentationConstants
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * HybridEncryptor is to  encrypt the metrics data using RSA encryption algorithm and AES encryption algorithm
 * HybridEncryptor usage flow
 *      HybridEncryptor(clientId).encryptData(metricData)
 */
class HybridEncryptor(
    val clientId: String
) {

    /**
     * All three fields use URL-safe, unpadded, single-line Base64, and the decoder must match
     * that. For example, a 16-byte IV becomes 22 characters.
     */
    fun buildPayload(
        encryptedSessionKey: ByteArray,
        encryptedData: ByteArray,
        iv: ByteArray
    ): Map<String, String> {
        val encodedEncryptedData = String(Base64.encode(encryptedData, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        val encodedIv = String(Base64.encode(iv, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        val encodedEncryptedSessionKey = String(Base64.encode(encryptedSessionKey, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        return mapOf(
            "encryptedData" to encodedEncryptedData,
            "iv" to encodedIv,
            "encryptedSessionKey" to encodedEncryptedSessionKey,
            "clientId" to clientId
        )
    }

    /**
     * This method is used to encrypt any string data using both RSA and AES algorithms.
     *
     * Steps for encryption with AES and key encryption using RSA
     *      1. Generate AES session key of the required length
     *      2. Encrypt plain text using the session key generated from step 1
     *      3. Encrypt session key using RSA encryption algorithm with public key input
     *      4. Build the request object by attaching all the necessary parameters to decrypt the data.
     */
    @Throws(Exception::class)
    fun encryptData(
        dataToBeEncrypted: String
    ): Map<String, String> {
        // Every failure, including the public key lookup and the RSA step, leaves this method
        // wrapped in the outer AES message. The cause chain shows which step actually failed.
        try {
            // Step 1. Generate AES session key of the required length
            val encryptedSessionKey: ByteArray

            val sessionKey: SecretKey

            // Using 256 bit length key
            val keyGenerator: KeyGenerator = KeyGenerator.getInstance("AES")
            // A 256-bit key is 32 bytes, and those 32 bytes are what RSA later wraps.
            keyGenerator.init(256)
            sessionKey = keyGenerator.generateKey()

            // Step 2. Encrypt the data using the session key
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val secretKey = SecretKeySpec(sessionKey.encoded, "AES")

            // Random IV for this encryption; GCM must not reuse an IV with the same key.
            val iv = ByteArray(cipher.blockSize)
            // The IV length follows cipher.blockSize, which is 16 bytes for AES. A new IV is drawn
            // on every call.
            val secureRandom = SecureRandom()
            secureRandom.nextBytes(iv)

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv))
            // In GCM encrypt mode, doFinal appends the authentication tag to the ciphertext. The
            // receiver therefore gets ciphertext and tag as one field.
            val encryptedData = cipher.doFinal(dataToBeEncrypted.toByteArray(StandardCharsets.UTF_8))
            val aesSecretKeyString = sessionKey.encoded

            // Step 3. Encrypt session key using RSA encryption algorithm
            val publicKeyBytes = Base64.decode(InstrumentationConstants.publicKeysByClientId[clientId]!!.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
            val encodedPublicKeySpec = X509EncodedKeySpec(publicKeyBytes)
            val publicKey: PublicKey = KeyFactory.getInstance("RSA").generatePublic(encodedPublicKeySpec)

            try {
                val cipher: Cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                // The wrapped key is as long as the RSA modulus, for example 256 bytes for a
                // 2048-bit key.
                val encryptedSkSessionKey = cipher.doFinal(aesSecretKeyString)

                encryptedSessionKey = encryptedSkSessionKey
            } catch (e: Exception) {
                // An RSA failure ends up wrapped twice, first here and then by the outer catch.
                throw Exception(
                    "Exception occured while encrypting session key using RSA encryption algorithm.", e
                )
            }

            // Step 4: add all the necessary parameters to decrypt the data. For example encrypted session, ini vector etc
            return buildPayload(encryptedSessionKey, encryptedData, iv)
        } catch (e: Exception) {
            throw Exception("Exception occured while encrypting data using AES encryption algorithm.", e)
        }
    }

}
