/*
 * Runs one of five fixed actions chosen by i, casting first and second to the types that action
 * expects. Both arguments travel inside the object, so the work can be queued as a plain Runnable
 * and run later on whatever thread executes it. A wrong pairing of i and argument types fails with
 * a ClassCastException when run, not when built.
 */
package app.tasks

import android.app.Activity
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.huawei.hms.push.RemoteMessage
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.table.APITABLE
import `in`.dortarix.hypersdk.core.DuiInterface
import org.json.JSONObject
import app.logging.Logger2
import app.push.notify.NotifyHelperLog
import push.callback.RemoteMessageListener
import otplessweb.BridgeWebView

class ActionTask(val first: Any?, val second: Any?, val i: Int) : Runnable {
    override fun run() {

        // Every i other than 0 to 3, including negative values, falls to the else branch.
        when (i) {
            0 -> {
                val first: VideoRendererEventListener.EventDispatcher =
                    this.first as VideoRendererEventListener.EventDispatcher
                val second: DecoderCounters = this.second as DecoderCounters
                VideoRendererEventListener.EventDispatcher.f(first, second)
            }
            1 -> {
                val first = this.first as RemoteMessageListener
                val second = this.second as RemoteMessage
                // Exceptions from the listener are logged and swallowed so they do not escape run;
                // errors still propagate.
                try {
                    first.onMessageReceived(second);
                } catch (e: Exception) {
                    Logger2.Companion.log(
                        1,
                        e,
                        NotifyHelperLog.instance
                    );
                }
            }
            2 -> {
                val first: BridgeWebView = this.first as BridgeWebView
                val second: String = this.second as String
                first.evaluateJavascript(second, null);
            }
            3 -> {
                val first: HomeActivity = this.first as HomeActivity
                val jsonObject: JSONObject = this.second as JSONObject
                // The stored course data is cleared on every run, before the timestamp row is
                // written and whether or not that row exists.
                first.database.getCourseStorage().clear()
                // Keeps one row per user for code ut_012. The row is inserted the first time;
                // after that, its time, interval and cd_time are updated.
                if (!first.database.apiTableDao().exists(
                        MakeMyExam.userId, "ut_012"
                    )
                ) {
                    val apiTable = APITABLE()
                    apiTable.apicode = "ut_012"
                    apiTable.apiname = "get_my_courses"
                    // optLong yields 0 for a missing or non-numeric key, so such fields are stored
                    // as the string 0.
                    apiTable.interval = jsonObject.optLong("interval").toString()
                    apiTable.user_id = MakeMyExam.userId
                    apiTable.timestamp = jsonObject.optLong("time").toString()
                    apiTable.cdtimestamp = jsonObject.optLong("cd_time").toString()
                    // version is set only on insert; the update path leaves the existing value.
                    apiTable.version = "0.000"
                    first.database.apiTableDao().insert(apiTable)
                } else {
                    first.database.apiTableDao()
                        .update("ut_012", MakeMyExam.userId, jsonObject.optLong("time").toString(),
                            jsonObject.optLong("interval").toString(),
                            jsonObject.optLong("cd_time").toString()
                        )
                }

            }
            else -> {
                val first: DuiInterface = this.first as DuiInterface
                val second: Activity = this.second as Activity
                DuiInterface.e(first, second)
            }
        }


    }
}
