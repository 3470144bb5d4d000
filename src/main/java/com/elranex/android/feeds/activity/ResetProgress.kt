/*
 * Sets the view model's progress value back to the string "0".
 */
package com.elranex.android.feeds.activity

class ResetProgress(private val activity: FeedsActivity) {
    suspend operator fun invoke() {
        activity.feedViewModel.progressvalue.value = "0"
    }
}
