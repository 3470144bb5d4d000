// Stands in for the push/analytics SDK's notification click handler (renamed): the SDK instance whose
// clicks it handles. A click's extras carry the SDK's own data, which isn't tracked here, so they are
// only logged.
package app.push

import android.content.Context
import android.os.Bundle
import app.privacy.SdkInstance

class NotificationClickHandler(val sdkInstance: SdkInstance) {
    val tag = "PushBase_NotificationClickHandler"

    fun processExtras(context: Context, extras: Bundle) {
        sdkInstance.logger.log { "$tag processExtras() : $extras" }
    }
}

class PushDisabledMessage(private val handler: NotificationClickHandler) : () -> String {
    override fun invoke() = "${handler.tag} onNotificationClick() : Push is disabled."
}

class PushClickErrorMessage(private val handler: NotificationClickHandler) : () -> String {
    override fun invoke() = "${handler.tag} onNotificationClick() : "
}
