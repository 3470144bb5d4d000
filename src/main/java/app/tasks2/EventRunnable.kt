/*
 * Runs one of several event-driven actions, chosen by an integer opcode, casting the stored object
 * and argument to the types each branch expects. A mismatched pair fails with a ClassCastException
 * only when run() executes. The branches include forwarding decoder counters, shutting the SDK
 * down on app exit, saving buffered logs, initialising push, reacting to notification progress and
 * timer-expiry actions, delivering a JSON success callback, and removing an unsaved file. The
 * notification branch shares the lazily created PushHelper.b instance, guarded by a lock on the
 * PushHelper class.
 */
package app.tasks2

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.service.notification.StatusBarNotification
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.moengage.core.Properties
import com.moengage.pushbase.internal.PushHelper
import com.elranex.android.Utils.Helper
import com.elranex.android.courses.Activity.PdfDetailScreen
import app.logging.BufferedLogAdapter
import app.core.sdk.CoreInstanceProvider
import app.core.sdk.MoEngageCore
import app.privacy.SdkInstance
import aj.PushInitializer
import push.model.TemplateMeta
import jh.AppExitLogTask
import lk.NotificationCancelTask
import lk.NotificationData
import lk.NotificationLogTask
import lk.ProgressLogTask
import lk.TimerExpiryLogTask
import lk.TimerExpiryTask
import lk.cleanUpNotification
import push.notification2.NotificationDisplayer
import push.notification2.TemplateTask
import push.notification2.toJson as templateTrackingMetaToJson2
import java.io.File
import java.util.Objects
import org.json.JSONObject
import api.JsonCallback

/**
 * All three values are fixed at construction, and the opcode alone picks the branch.
 */
class EventRunnable(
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
                AudioRendererEventListener.EventDispatcher.f(
                    obj as AudioRendererEventListener.EventDispatcher?,
                    payload as DecoderCounters?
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
                    it.sdkInstance.logger.log(message = AppExitLogTask(it))
                    // With the SDK disabled, only the exit log above is written.
                    if (it.sdkInstance.initConfig.isSdkEnabled) {
                        // Order matters here: the SDK and analytics are stopped, then the exit
                        // event is tracked, and only then is the session store flushed and the
                        // session cleared.
                        it.stopSdk(context)
                        CoreInstanceProvider.forInstance(it.sdkInstance).analytics().stop(context)
                        CoreInstanceProvider.forInstance(it.sdkInstance).trackEvent(
                            context,
                            "MOE_APP_EXIT",
                            Properties()
                        )
                        CoreInstanceProvider.sessionStore(context, it.sdkInstance).flush()
                        CoreInstanceProvider.clearSession(context, it.sdkInstance)
                        return
                    }

                    return
                } catch (th: Throwable) {
                    it.sdkInstance.logger.log(1, th, AppExitLogTask(it))
                    return
                }
            }
            2 -> {
                val it = obj as BufferedLogAdapter
                val logs = payload as List<*>
                // Any Exception from saving is ignored, but an Error still propagates out of
                // run().
                try {
                    CoreInstanceProvider.preferences(it.context, it.sdkInstance).saveLogs(logs)
                } catch (e: Exception) {
                    // Failures while storing logs are ignored.
                }
                return
            }
            3 -> {
                val pushInitializer = obj as PushInitializer
                val appContext = payload as Context
                pushInitializer.initialize(appContext)
                return
            }
            4 -> {
                val instance = obj as SdkInstance
                val notificationData = payload as NotificationData
                // This is assigned in either action branch below, each time through the same lazy
                // lookup.
                val pushHelper: PushHelper
                // The class object serves as the lock for creating the shared PushHelper instance.
                val handle = PushHelper::class.java
                instance.logger.log(message = NotificationLogTask(notificationData))
                val action = notificationData.action
                // Only these two actions are handled. Any other action gets only the initial log.
                if ("action_progress_update" == action) {
                    val context = notificationData.context
                    val extras = notificationData.extras
                    instance.logger.log(message = ProgressLogTask(notificationData))
                    val notificationId = extras.getInt("MOE_NOTIFICATION_ID")
                    val buildPayload = notificationData.buildPayload(
                        extras.getString("gcm_campaign_id"),
                        context,
                        instance
                    )
                    // Without a rebuilt payload there is nothing to show again, so the branch
                    // ends.
                    if (buildPayload == null) {
                        return
                    }

                    // "notification" is the name of Android's notification system service.
                    val notificationManager =
                        context.getSystemService("notification") as NotificationManager
                    var statusBarNotification: StatusBarNotification? = null
                    val activeNotifications = notificationManager.activeNotifications
                    val tidVar = activeNotifications.size
                    // This is a linear search for the first active notification with the stored
                    // id. For example, with active ids [3, 7] and a stored id of 7, the second one
                    // is taken.
                    for (i in 0 until tidVar) {
                        val it = activeNotifications[i]
                        if (it.id == notificationId) {
                            statusBarNotification = it
                            break
                        }
                    }

                    // If the notification is no longer shown, it is cleaned up instead of posted
                    // again.
                    if (statusBarNotification == null) {
                        instance.logger.log(
                            message = NotificationCancelTask(
                                notificationData,
                                notificationId
                            )
                        )
                        cleanUpNotification(context, extras, instance)
                        return
                    }

                    // The flag is set on the payload before it is handed to the push helper.
                    buildPayload.putBoolean("moe_re_notify", true)
                    // PushHelper.b is read first without the lock. Inside the lock it is read
                    // again, and a new instance is created only if it is still null, so the
                    // instance is created at most once.
                    pushHelper = PushHelper.b
                        ?: synchronized(
                            handle
                        ) {
                            var pushHelper2 = PushHelper.b
                            if (pushHelper2 == null) {
                                pushHelper2 = PushHelper()
                            }
                            PushHelper.b = pushHelper2
                            pushHelper2
                        }
                    pushHelper.e(context, buildPayload)
                    return
                } else if ("action_timer_on_expiry" == action) {
                    val context = notificationData.context
                    val extras = notificationData.extras
                    instance.logger.log(message = TimerExpiryTask(notificationData))
                    // A missing display name ends the branch before any payload is built.
                    val stringValue = extras.getString("displayName") ?: return
                    val i2 = extras.getInt("MOE_NOTIFICATION_ID")
                    val buildPayload2 = notificationData.buildPayload(
                        extras.getString("gcm_campaign_id"),
                        context,
                        instance
                    )
                    if (buildPayload2 == null) {
                        return
                    }

                    // Cleanup runs before the payload is shown again.
                    cleanUpNotification(context, extras, instance)
                    instance.logger.log(
                        message = TimerExpiryLogTask(
                            notificationData,
                            i2,
                            stringValue
                        )
                    )
                    // The notification is cancelled by id only on API level 24.
                    if (Build.VERSION.SDK_INT == 24) {
                        val notificationManager2 =
                            context.getSystemService("notification") as NotificationManager
                        notificationManager2.cancel(i2)
                    }

                    // The template meta carries the display name, with -1 in both numeric fields.
                    buildPayload2.putString(
                        "moe_template_meta",
                        templateTrackingMetaToJson2(
                            TemplateMeta(
                                stringValue,
                                -1,
                                -1
                            )
                        )
                    )
                    // The original notification id is put back into the payload for the redisplay.
                    buildPayload2.putInt("MOE_NOTIFICATION_ID", i2)
                    pushHelper = PushHelper.b ?: synchronized(
                        handle
                    ) {
                        var pushHelper3 = PushHelper.b
                        if (pushHelper3 == null) {
                            pushHelper3 = PushHelper()
                        }
                        PushHelper.b = pushHelper3
                        pushHelper3
                    }
                    // The helper is fetched here only so it can be passed to the log message;
                    // display goes through NotificationDisplayer.
                    instance.logger.log(message = TemplateTask(pushHelper))
                    NotificationDisplayer.display(context, instance, buildPayload2)
                    return
                }
                return
            }
            5 -> {
                val jsonCallback = obj as JsonCallback
                // The payload may be null and is passed to onSuccess as is.
                jsonCallback.onSuccess(payload as JSONObject?)
                return
            }
            else -> {
                // This branch handles every opcode other than 0 to 5.
                val pdfDetailScreen = obj as PdfDetailScreen
                val file = payload as File
                // The file is removed only when it was not saved and exists, and it is marked
                // unavailable first. The progress dialog is dismissed in every case.
                if (!pdfDetailScreen.isFileSaved && file.exists()) {
                    pdfDetailScreen.isFileAvailable = false
                    file.delete()
                }
                Helper.dismissProgressDialog()
                return
            }
        }
    }
}
