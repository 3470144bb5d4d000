// Stand-in for the push SDK's per-notification settings (renamed as app.notification.PushConfig).
package app.notification

class PushConfig(
    val channelId: String,
    val isHtmlEnabled: Boolean,
    val isHtmlCompact: Boolean,
    val isSilent: Boolean,
    val isCloseButtonEnabled: Boolean,
    isAutoCancel: Boolean,
    autoDismissTime: Long,
    isPersistent: Boolean,
    tag: String,
    isPushToInbox: Boolean
)
