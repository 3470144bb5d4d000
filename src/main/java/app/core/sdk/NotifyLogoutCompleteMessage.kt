/*
 * Builds the notifyLogoutCompleteListener() log-message prefix from the handler's tag.
 */
package app.core.sdk

class NotifyLogoutCompleteMessage(val manager: LogoutHandler) : Function0<String> {
    override fun invoke(): String {
        return "${manager.tag} notifyLogoutCompleteListener() : "
    }
}
