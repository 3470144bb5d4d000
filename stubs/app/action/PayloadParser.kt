// Stand-in for the push SDK's push payload parser (renamed as app.action.PayloadParser): reads a
// notification's texts and image from the push bundle under the SDK's gcm_ keys; its other settings
// (asset, HTML, close button, auto dismiss) keep their defaults.
package app.action

import android.os.Bundle
import app.notification.NotificationPayload
import app.notification.PushConfig
import app.privacy.SdkInstance

class PayloadParser(sdkInstance: SdkInstance) {
    fun parse(payload: Bundle) = NotificationPayload(
        PushConfig("general", false, false, false, false, true, -1L, false, "", false),
        NotificationPayload.Text(
            payload.getString("gcm_title", ""),
            payload.getString("gcm_alert", ""),
            payload.getString("gcm_subtext", "")
        ),
        payload.getString("gcm_image_url"),
        "",
        NotificationPayload.AutoDismissConfig(-1)
    )
}
