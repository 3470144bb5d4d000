/*
 * Wraps the activity's filterDailog call as a no-argument function value.
 */
package com.elranex.android.feeds.activity

private class FeedsActivityFilterDialogCallback(private val activity: FeedsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.filterDailog()
    }
}
