// Stand-in for the push/analytics SDK's cryptography algorithm (renamed as app.crypto.Algorithm):
// the algorithm named in an encryption request.
package app.crypto

class Algorithm
