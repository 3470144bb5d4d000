// Stands in for the push/analytics SDK's rich-push update intent (renamed, package lk): the
// action asked for, its context and extras. buildPayload reads the stored push payload of a
// campaign; no push payloads are stored here, so there is none.
package lk

import android.content.Context
import android.os.Bundle
import app.privacy.SdkInstance

class NotificationData(val context: Context, val action: String?, val extras: Bundle) {
    val tag = "RichPush_UpdateHandler"

    fun buildPayload(campaignId: String?, context: Context, sdkInstance: SdkInstance): Bundle? {
        return null
    }
}
