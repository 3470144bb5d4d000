// Stands in for the push SDK's log message of a failed push token registration (renamed).
package pushtoken

object TokenRegistrationErrorMessage : () -> String {
    override fun invoke(): String = "registerForPush() : registration failed"
}
