/*
 * Runs one of three jobs chosen by mode, casting the untyped target and argument to that branch's
 * types. Mode 1 loads a remote configuration into an sg.g_2 core's instance and may pass it to a
 * registered callback, mode 2 runs a time-gated sync task, and any other mode marks a download
 * item's state false.
 */
package app.action3

import android.content.Context
import app.download.DownloadStateStore
import com.moengage.core.internal.remoteconfig.RemoteConfigHandler
import com.elranex.android.table.VideosDownload
import app.privacy.w_2
import app.core.sdk.u_2

class DispatchRunnable(
    val target: Any?,
    val argument: Any?,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            1 -> {
                // These casts sit outside the try, so a target or argument of the wrong type
                // throws ClassCastException out of run.
                val context = target as Context
                val core = argument as sg.g_2
                val handler = RemoteConfigHandler()
                val sdkInstance = core.a
                try {
                    mh.f_2.c(sdkInstance.d, 0, null, yh.c_2(handler), 3)
                    // A blank a_4 ends the branch without loading any configuration.
                    if (sdkInstance.b.a_4.isBlank()) {
                        mh.f_2.c(sdkInstance.d, 0, null, yh.d_2(handler), 3)
                    } else {
                        mh.f_2.c(sdkInstance.d, 0, null, yh.e_2(handler), 3)
                        if (u_2.h(context, sdkInstance).n0()) {
                            val config = handler.a(context, sdkInstance)
                            sdkInstance.c = config
                            // The inner catch keeps a callback failure from reaching the outer
                            // handler, so the configuration already stored on sdkInstance stays in
                            // place.
                            try {
                                if (sdkInstance.c.b.b) {
                                    val callback = wg.d_2.b
                                    callback?.a(context, sdkInstance)
                                }
                            } catch (e: Throwable) {
                                sdkInstance.d.a(1, e, wg.c_2.a)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (e is dh.b_2) {
                        mh.f_2.c(sdkInstance.d, 1, null, yh.f_2(handler), 2)
                    } else {
                        sdkInstance.d.a(1, e, yh.g_2(handler))
                    }
                }
            }
            2 -> {
                val context = target as Context
                val sdk = argument as w_2
                val task = nj.a_2(context, sdk)
                try {
                    val now = ni.j_2.c()
                    // With 1000 stored and now at 1901, 1000 + 900 is below 1901, so task.a runs
                    // and now is saved as the new stored value; at 1900 the step is skipped.
                    if (task.d.a.r() + 900L < now) {
                        task.a()
                        task.d.a.o(now)
                    }
                    val lastSync = task.d.a.C()
                    val current = ni.j_2.c()
                    val interval = task.d.a.t()
                    // task.b is skipped only while task.e.c holds and the interval has not passed:
                    // lastSync 500 with interval 100 skips at 600 and runs at 601.
                    if (task.e.c && lastSync + interval >= current) {
                        mh.f_2.c(task.b.d, 0, null, nj.b_2(task), 3)
                    } else {
                        task.b()
                    }
                } catch (e: Exception) {
                    task.b.d.a(1, e, nj.c_2(task))
                }
            }
            else -> {
                val store = target as DownloadStateStore
                val item = argument as VideosDownload
                store.updateState(item.video_name, false)
            }
        }
    }
}
