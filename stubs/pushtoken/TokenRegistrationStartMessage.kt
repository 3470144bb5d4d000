// Stands in for the push SDK's log message at the start of push token registration (renamed).
package pushtoken

object TokenRegistrationStartMessage : () -> String {
    override fun invoke(): String = "registerForPush() : registering for a push token"
}
