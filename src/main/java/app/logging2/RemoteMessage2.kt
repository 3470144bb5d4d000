/*
 * Pairs a message text with an optional extra string.
 */
package app.logging2

class RemoteMessage2(val message: String, val extra: String?)
