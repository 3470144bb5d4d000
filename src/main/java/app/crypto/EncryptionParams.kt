/*
 * Takes algorithm, cryptography type, key and text as constructor arguments.
 */
package app.crypto

class EncryptionParams (
    algorithm: Algorithm,
    cryptographyType: CryptographyType,
    key: ByteArray,
    text: String,
)
