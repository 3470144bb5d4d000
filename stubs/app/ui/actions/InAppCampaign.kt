// Stands in for the push/analytics SDK's in-app view builder (renamed as app.ui.actions.InAppCampaign):
// the context and SDK instance it loads campaign images with, the payload it builds the view of, and
// the screen size and status bar height it lays the view out in.
package app.ui.actions

import android.content.Context
import app.privacy.SdkInstance
import app.privacy.ViewDimension
import ej.CampaignPayload

class InAppCampaign(val context: Context, val sdkInstance: SdkInstance, @JvmField val payload: CampaignPayload) {
    var deviceDimensions: ViewDimension? = null
    var statusBarHeight: Int = 0
}
