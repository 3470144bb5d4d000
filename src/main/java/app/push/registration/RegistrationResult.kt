package app.push.registration

/**
 * Result of an attempt to register the device.
 */
class RegistrationResult(val state: RegistrationState,
        /**
         * Message supplied with the result.
         */
        val message: String = "") {

    /**
     * The message defaults to empty, so it prints as message=''.
     */
    override fun toString() = "RegistrationResult(state=$state, message='$message')"

}
