/*
 * Repeating one-second timer that adds each tick's remaining milliseconds to
 * MakeMyExam.lastSyncTime, restarting itself in onFinish.
 */
package com.elranex.android.qr_scan.activities

import android.os.CountDownTimer
import com.elranex.android.Utils.MakeMyExam

class CountdownTicker : CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        MakeMyExam.lastSyncTime += millisUntilFinished
        "onTick: ${MakeMyExam.lastSyncTime}"
    }

    override fun onFinish() {
        start()
    }
}
