// Stands in for the push/analytics SDK's rich-push clean-up (renamed, package lk): removes the
// notification the extras name from the status bar.
package lk

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.privacy.SdkInstance

fun cleanUpNotification(context: Context, extras: Bundle, sdkInstance: SdkInstance) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(extras.getInt("MOE_NOTIFICATION_ID"))
}
