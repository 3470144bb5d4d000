// Stand-in for the push SDK's NotificationPayload (renamed): the parts of one push notification.
package app.notification

class NotificationPayload(
    val pushConfig: PushConfig,
    val notificationText: Text,
    val imageUrl: String?,
    val assetUrl: String,
    @JvmField val autoDismissConfig: AutoDismissConfig
) {
    class Text(val title: String, val message: String, val summary: String)

    // dismissTime is -1 when the notification is not dismissed by itself.
    class AutoDismissConfig(@JvmField val dismissTime: Long)
}
