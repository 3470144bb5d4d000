/*
 * Supplies, when invoked, a log prefix naming the builder's tag and
 * addActionButtonToNotification().
 */
package push.notification2

class AddActionButtonLog(
    private val notificationBuilder: NotificationBuilder
) : () -> String {
    override fun invoke(): String {
        return "${notificationBuilder.tag} addActionButtonToNotification() : "
    }
}
