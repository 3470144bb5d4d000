/*
 * Runs one of several unrelated actions, chosen by an integer opcode, with an object and an
 * argument supplied at construction. Each branch casts obj and payload to the types that branch
 * expects, so a wrong pairing fails with a ClassCastException only when run() executes. The
 * branches cover forwarding an audio format, starting an SDK on first launch, loading HTML into a
 * WebView, opening a web search, and passing JSON to an order presenter's holder.
 */
package app.tasks2

import android.content.Context
import android.webkit.WebView
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.moengage.core.Properties
import com.moengage.core.config.LogConfig
import com.elranex.android.Utils.Helper
import com.elranex.android.courses.Activity.Concept_newActivity
import jh.ErrorLogTask
import jh.ExceptionLogTask
import jh.StartLogTask
import java.util.Objects
import java.net.URLEncoder
import app.core.log.AppUtils2
import app.core.log.TimeUtils
import org.json.JSONObject
import app.core.sdk.CoreInstanceProvider
import app.core.sdk.MoEngageCore
import app.core.sdk.SdkInstanceManager
import tn.OrderPresenter
import app.core.logs.SdkInitTask

/**
 * All three values are fixed at construction, and the opcode alone decides which branch run()
 * takes.
 */
class ActionRunnable(
    val obj: Any?,
    val payload: Any?,
    val opcode: Int
) : Runnable {

    override
    fun run() {
        when (opcode) {
            0 -> {
                // Both values are passed through, possibly null, to the dispatcher's static
                // method.
                AudioRendererEventListener.EventDispatcher.a(
                    obj as AudioRendererEventListener.EventDispatcher?,
                    payload as Format?
                )
                return
            }
            1 -> {
                val moeEngage = obj as MoEngageCore
                val context = payload as Context
                val it = moeEngage.helper
                // This check sits outside the try block, so a missing helper throws out of run()
                // instead of being logged.
                Objects.requireNonNull(it)

                try {
                    it.sdkInstance.logger.log(message = ErrorLogTask(it))
                    it.initialise(context)
                    // Setup goes beyond logging only when isFirstLaunch returns true. The flag is
                    // marked before any other work, so a failure later in this block still leaves
                    // it marked.
                    if (AppUtils2.isFirstLaunch(context, it.sdkInstance)) {
                        AppUtils2.markFirstLaunchDone(context, it.sdkInstance)
                        Objects.requireNonNull(it.sdkInstance.remoteConfig.logConfig)
                        CoreInstanceProvider.forInstance(it.sdkInstance).schedule(context)
                        // With the SDK disabled, the work scheduled just above stays scheduled,
                        // but no event, logging or account setup follows.
                        if (!it.sdkInstance.initConfig.isSdkEnabled) {
                            it.sdkInstance.logger.log(message = StartLogTask(it))
                            return
                        }

                        val properties = Properties()
                        val sdkInstance =
                            SdkInstanceManager.getInstance(it.sdkInstance.meta.appId)
                        // If no instance is registered under the app id, the start event is
                        // skipped and the remaining setup still runs.
                        if (sdkInstance != null) {
                            CoreInstanceProvider.forInstance(sdkInstance).trackEvent(
                                context,
                                "EVENT_ACTION_ACTIVITY_START",
                                properties
                            )
                        }
                        it.setupLogging(context)
                        val sdkPrefs = CoreInstanceProvider.preferences(context, it.sdkInstance)
                        sdkPrefs.storage.commit()
                        it.configureAccount(context)
                        // When stored logging is on, the remote log config is replaced with level
                        // 5 and the enabled flag set.
                        if (sdkPrefs.isLogEnabled) {
                            it.sdkInstance.remoteConfig.logConfig = LogConfig(5, true)
                        }
                        val prefsForLogSync =
                            CoreInstanceProvider.preferences(context, it.sdkInstance)
                        // For example, with the last sync at time T, the pending flag is cleared
                        // only once the current time is later than T plus TimeUtils.toMillis(60).
                        if (prefsForLogSync.lastSyncTime() + TimeUtils.toMillis(60L) < System.currentTimeMillis()) {
                            prefsForLogSync.storage.setSyncPending(false)
                        }
                        it.completeStart(context)
                        SdkInitTask(it.sdkInstance).execute(context)
                        return
                    }

                    it.sdkInstance.logger.log(message = ExceptionLogTask(it))
                    return
                } catch (th: Throwable) {
                    it.sdkInstance.logger.log(1, th, ErrorLogTask(it))
                    return
                }
            }
            3 -> {
                val webView = obj as WebView
                val html = payload as String
                // Both the base URL and the history URL are null, and the HTML string is decoded
                // as UTF-8.
                webView.loadDataWithBaseURL(
                    null,
                    html,
                    "text/html; charset=UTF-8",
                    "UTF-8",
                    null
                )
                return
            }
            4 -> {
                val conceptActivity = obj as Concept_newActivity
                val query = payload as String?
                Objects.requireNonNull(conceptActivity)
                // A null query becomes an empty search. URLEncoder form-encodes the text, so "a b"
                // becomes "a+b".
                Helper.openWebPage(
                    conceptActivity,
                    "Web Search",
                    "https://www.google.com/search?q=" + URLEncoder.encode(query ?: "", "UTF-8")
                )
                // This runs after the page is opened, so the activity rebuilds its options menu.
                conceptActivity.invalidateOptionsMenu()
                return
            }
            else -> {
                // This branch handles opcode 2 and every opcode other than 0, 1, 3 and 4.
                val orderPresenter = obj as OrderPresenter
                val sdkPayload = payload as JSONObject
                "paymentStart: " + orderPresenter.paymentId
                val holder = orderPresenter.holder
                // With no holder, the JSON payload is dropped without any log.
                holder?.process(sdkPayload)
                return
            }
        }
    }
}
