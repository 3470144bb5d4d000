/*
 * Posts a single notification titled with the app name and showing the launcher icon. On API 26
 * and above, it first creates the channel that the builder must name, since those versions require
 * one. Older versions build without a channel. The fixed id 1 makes each call replace the previous
 * notification rather than add another.
 */
package notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.elranex.android.R

/**
 * Posts the app's notification, titled with the app's name.
 */
object NotificationHelper {
    private const val CHANNEL_ID = "app_channel"
    private const val NOTIFICATION_ID = 1

    @JvmStatic
    fun showNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
            Notification.Builder(context, CHANNEL_ID)
        } else {
            Notification.Builder(context)
        }
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(context.getString(R.string.app_name)).build())
    }
}
