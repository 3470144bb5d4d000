/*
 * Builds the logoutUser() log-message prefix from the manager's tag.
 */
package app.core.sdk

class LogoutUserMessage(val helper: CoreManager) : kotlin.jvm.functions.Function0<String> {
    override fun invoke(): String {
        return "${helper.tag} logoutUser() : "
    }
}
