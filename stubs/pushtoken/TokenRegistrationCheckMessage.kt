// Stands in for the push SDK's log message before it checks whether a push token is wanted
// (renamed).
package pushtoken

object TokenRegistrationCheckMessage : () -> String {
    override fun invoke(): String = "registerForPush() : checking whether an instance takes push"
}
