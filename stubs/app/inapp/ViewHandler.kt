// Stands in for the push/analytics SDK's in-app view handler (renamed). The SDK's campaign templates
// can't be rendered here, so no campaign view is built and nothing is shown; a given view is added
// over the activity's content.
package app.inapp

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import app.campaign.CampaignData
import ej.CampaignPayload

class ViewHandler {
    fun show(context: Context, campaign: CampaignData, payload: CampaignPayload) {
    }

    fun reset() {
    }

    fun createView(payload: CampaignPayload, displayMetrics: DisplayMetrics): View? = null

    fun addView(activity: Activity, view: View, payload: CampaignPayload, isShownOnResume: Boolean) {
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(view)
    }
}
