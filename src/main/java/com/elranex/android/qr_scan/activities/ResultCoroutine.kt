package com.elranex.android.qr_scan.activities

internal class ResultCoroutine(private val activity: QrScanActivity) {
    /**
     * Invoking this only delegates to the activity's loadLiveTests.
     */
    operator fun invoke() {
        activity.loadLiveTests()
    }

}
