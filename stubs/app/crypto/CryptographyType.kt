// Stand-in for the push/analytics SDK's cryptography type (renamed as app.crypto.CryptographyType):
// whether an encryption request encrypts or decrypts.
package app.crypto

class CryptographyType
