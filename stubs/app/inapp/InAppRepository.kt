// Stands in for the push/analytics SDK's in-app campaign repository (renamed). Campaigns come only
// from the SDK's server sync, which doesn't happen here, so none is stored; the last show time is
// kept in the instance's shared preferences.
package app.inapp

import android.content.Context
import app.campaign.CampaignData
import app.privacy.SdkInstance
import campaignmodel.CampaignState

class InAppRepository(context: Context, sdkInstance: SdkInstance) {
    class LocalRepository(private val context: Context, private val sdkInstance: SdkInstance) {
        fun storeLastShowTime(time: Long) {
            context.getSharedPreferences("pref_moe_inapp_" + sdkInstance.meta.appId, Context.MODE_PRIVATE)
                .edit().putLong("inapp_last_show_time", time).apply()
        }
    }

    class CampaignEntity(val campaign: CampaignData)

    val localRepository = LocalRepository(context, sdkInstance)

    fun getCampaignsForEvent(eventName: String): List<CampaignData> = emptyList()

    fun getCampaignById(campaignId: String): CampaignEntity? = null

    // Returns the number of campaigns updated.
    fun updateCampaignState(state: CampaignState, campaignId: String): Int = 0

    fun updateCache() {
    }
}
