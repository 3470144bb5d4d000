// Stands in for the push/analytics SDK's in-app helpers (renamed).
package app.inapp

import android.content.Context
import android.util.DisplayMetrics
import app.campaign.CampaignData
import app.privacy.SdkInstance

object InAppUtils {
    @JvmStatic
    fun canProcess(context: Context, sdkInstance: SdkInstance): Boolean =
        sdkInstance.remoteConfig.isAppEnabled && sdkInstance.remoteConfig.moduleStatus.isInAppEnabled

    // Campaigns are synced from the SDK's server only, which isn't reached here.
    @JvmStatic
    fun syncIfRequired(context: Context, sdkInstance: SdkInstance) {
    }

    @JvmStatic
    fun isDelayed(campaign: CampaignData): Boolean = campaign.campaignMeta.displayDelay > 0

    @JvmStatic
    fun isSupportedState(state: Int, supportedStates: Set<Int>): Boolean = supportedStates.contains(state)

    @JvmStatic
    fun getViewCreationMeta(context: Context): DisplayMetrics = context.resources.displayMetrics
}
