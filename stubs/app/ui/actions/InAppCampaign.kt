// Stands in for the push/analytics SDK's in-app view builder (renamed as app.ui.actions.InAppCampaign):
// the context and SDK instance it loads campaign images with.
package app.ui.actions

import android.content.Context
import app.privacy.SdkInstance

class InAppCampaign(val context: Context, val sdkInstance: SdkInstance)
