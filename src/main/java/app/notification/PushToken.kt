/*
 * Holds a push token string together with the PushProvider it belongs to.
 */
package app.notification

class PushToken(val pushToken: String,
                val service: PushProvider) {

    override fun toString(): String {
        return "Token(pushToken='$pushToken', service=$service)"
    }

}
