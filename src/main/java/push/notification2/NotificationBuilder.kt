/*
 * Prepares notification text once at construction and applies a big-picture style to a
 * NotificationCompat builder. The init block chooses between HTML-parsed and plain text from the
 * payload's push config. addBigPictureStyle then fetches the payload image, scales landscape
 * images to the screen width on API 30 and below, and fills the style's title and summary from
 * that prepared text. The caller's builder comes back either styled or untouched.
 */
package push.notification2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import app.core.log.AppUtils2
import app.logger.Logger
import app.notification.NotificationPayload
import app.privacy.SdkInstance
import push.model.NotificationText

class NotificationBuilder(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    @JvmField val notificationPayload: NotificationPayload,
    private val actionIndex: Int,
    private val actionIntent: Intent
) {

    /**
     * Prefix read by the log lambdas AddActionButtonLog and SetLargeIconLog.
     */
    @JvmField val tag = "PushBase_6.9.1_NotificationBuilder"

    private val notificationText: NotificationText

    init {
        val pushConfig = notificationPayload.pushConfig
        // Either HTML flag sends all three texts through compact HTML parsing; a null or blank
        // summary becomes an empty string instead of being parsed.
        notificationText = if (pushConfig.isHtmlEnabled || pushConfig.isHtmlCompact) {
            NotificationText(
                title = HtmlCompat.fromHtml(
                    notificationPayload.notificationText.title,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ),
                message = HtmlCompat.fromHtml(
                    notificationPayload.notificationText.message,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ),
                summary = if (notificationPayload.notificationText.summary.isNullOrBlank()) ""
                else HtmlCompat.fromHtml(
                    notificationPayload.notificationText.summary,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                ),
            )
        } else {
            NotificationText(
                title = notificationPayload.notificationText.title,
                message = notificationPayload.notificationText.message,
                summary = notificationPayload.notificationText.summary
            )
        }
    }

    /**
     * Sets a [NotificationCompat.BigPictureStyle] with the payload's image on the [builder].
     * The [builder] is returned unchanged if there is no image url, or if on API 30 and below
     * the image could not be fetched.
     */
    fun addBigPictureStyle(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        // With no image url there is no style, and the builder is returned as given.
        val imageUrl = notificationPayload.imageUrl ?: return builder

        var bitmap = AppUtils2.fetchBitmap(imageUrl)

        // Only API 30 and below return early on a null bitmap and rescale landscape images.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            bitmap?.let {
                // landscape images are scaled to the screen width
                if (it.width > it.height) {
                    val displayMetrics = context.resources.displayMetrics
                    // Height keeps the aspect ratio: a 2000x1000 image on a 1080-pixel-wide screen
                    // gives 1000*1080/2000 = 540.
                    val newHeight = it.height * displayMetrics.widthPixels / it.width
                    try {
                        // If scaling throws, bitmap still holds the unscaled image and the style
                        // uses that.
                        bitmap = Bitmap.createScaledBitmap(it, displayMetrics.widthPixels, newHeight, true)
                    } catch (t: Throwable) {
                        Logger.print(
                            1,
                            t,
                            ScaleLandscapeBitmapLog.INSTANCE
                        )
                    }
                }
            } ?: return builder
        }

        val style = NotificationCompat.BigPictureStyle()

        // positive Handling
        style.bigPicture(bitmap)

        // setting the title again when expanded
        style.setBigContentTitle(notificationText.title)

        // setting summary when expanded
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the message is the expanded summary; earlier versions prefer a non-blank
            // summary and fall back to the message.
            style.setSummaryText(notificationText.message)
        } else {
            if (notificationText.summary.isNotBlank()) {
                style.setSummaryText(notificationText.summary)
            } else {
                style.setSummaryText(notificationText.message)
            }
        }
        return builder.setStyle(style)
    }
}
