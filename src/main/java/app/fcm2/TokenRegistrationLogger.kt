package app.fcm2

/**
 * Log message for the token registration attempt.
 */
object TokenRegistrationLogger : Function0<String> {
    /**
     * The text is fixed; implementing Function0 lets this object be passed wherever a message
     * supplier is expected.
     */
    override fun invoke() = "FCM_6.5.0_TokenRegistrationHandler" + " run() : Will attempt to register for token"
}
