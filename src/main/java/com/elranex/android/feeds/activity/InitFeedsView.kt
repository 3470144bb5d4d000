/*
 * Shows the share control, sets the toolbar title, builds the popup window, then calls local_data
 * with false.
 */
package com.elranex.android.feeds.activity

import android.view.View

internal class InitFeedsView(private val activity: FeedsActivity) {
    suspend operator fun invoke() {
        activity.feedsBinding?.shareSomething?.visibility = View.VISIBLE
        activity.feedsBinding!!.toolbartitleTV.text = activity.main_cat_name
        activity.popUp = activity.popupWindowPart()
        activity.local_data(false)
    }
}
