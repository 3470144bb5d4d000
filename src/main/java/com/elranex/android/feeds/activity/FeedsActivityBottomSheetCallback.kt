/*
 * Wraps the activity's bottomSheet call as a no-argument function value.
 */
package com.elranex.android.feeds.activity

private class FeedsActivityBottomSheetCallback(private val activity: FeedsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.bottomSheet()
    }
}
