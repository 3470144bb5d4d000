// Stands in for the push/analytics SDK's in-app view builder (renamed as app.ui.actions.InAppCampaign):
// the context and SDK instance it loads campaign images with, and the payload it builds the view of.
package app.ui.actions

import android.content.Context
import app.privacy.SdkInstance
import ej.CampaignPayload

class InAppCampaign(val context: Context, val sdkInstance: SdkInstance, @JvmField val payload: CampaignPayload)
