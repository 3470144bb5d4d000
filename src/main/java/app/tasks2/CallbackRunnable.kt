/*
 * Runs one of several unrelated callbacks, chosen by an integer opcode, casting the stored object
 * and argument to the types that branch needs. A mismatched pair fails with a ClassCastException
 * only when run() executes. The branches forward decoder counters, arm a camera preview callback,
 * start an in-app handler, show a push campaign, delete a file behind a loading dialog, and hand
 * values to an SMS consent handler or HyperServices.
 */
package app.tasks2

import aj.ErrorHandlerTask
import aj.PermissionTask
import aj.PushManager2
import aj.PushTask
import aj.PushValidator
import android.content.Context
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import `in`.dortarix.hypersdk.core.SmsConsentHandler
import `in`.dortarix.services.HyperServices
import java.io.File
import ng.CameraController
import ng.CameraFrame
import app.privacy.SdkInstance
import app.prefs.LoadingDialog
import org.json.JSONObject
import yg.InAppHandler
import yg.InAppTask

/**
 * All three values are fixed at construction. Since run() takes no arguments, every input must
 * come through obj and payload.
 */
class CallbackRunnable(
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
                AudioRendererEventListener.EventDispatcher.e(
                    obj as AudioRendererEventListener.EventDispatcher?,
                    payload as DecoderCounters?
                )
                return
            }
            1 -> {
                val cameraController = obj as CameraController
                val frame = payload as CameraFrame?
                val preview = cameraController.preview
                val camera = preview.camera
                // The frame is handed over only while the preview has a camera and is started;
                // otherwise it is dropped silently.
                if (camera != null && preview.isStarted) {
                    val cameraPreviewCallback = preview.previewCallback
                    cameraPreviewCallback.frame = frame
                    // A one-shot preview callback fires for a single frame and is then removed, so
                    // each run must register it again.
                    camera.setOneShotPreviewCallback(cameraPreviewCallback)
                    return
                }

                return
            }
            2 -> {
                val inAppCallback = obj as InAppHandler
                val context = payload as Context
                // This logs at level 3 before start is called with the context.
                inAppCallback.sdkInstance.logger.log(3, message = InAppTask(inAppCallback))
                inAppCallback.start(context)
                return
            }
            3 -> {
                val context = obj as Context
                val sdkInstance = payload as SdkInstance
                // The task is built before the try block because the catch block needs its logger.
                val pushHandlerTask = PushTask(context, sdkInstance)
                try {
                    pushHandlerTask.sdkInstance.logger.log(message = ErrorHandlerTask(pushHandlerTask))
                    // If validation fails, nothing else happens and no error is logged.
                    if (PushValidator.isValid(
                            pushHandlerTask.context,
                            pushHandlerTask.sdkInstance
                        )
                    ) {
                        PushValidator.setup(pushHandlerTask.context, pushHandlerTask.sdkInstance)
                        val findCampaign = pushHandlerTask.findCampaign(
                            PushManager2.cacheFor(pushHandlerTask.sdkInstance).pushConfig
                        )
                        // A null campaign or a null built payload ends the branch without showing
                        // anything.
                        if (findCampaign != null) {
                            pushHandlerTask.sdkInstance.logger.log(
                                message = PermissionTask(pushHandlerTask, findCampaign)
                            )
                            val buildPayload =
                                pushHandlerTask.buildPayload(findCampaign, null)
                            if (buildPayload != null) {
                                // Displayable campaigns go through the instance's push controller.
                                // All others go straight to the task's own displayer.
                                if (PushValidator.isDisplayable(findCampaign)) {
                                    PushManager2.controllerFor(pushHandlerTask.sdkInstance)
                                        .displayCampaign(
                                            pushHandlerTask.context,
                                            findCampaign,
                                            buildPayload,
                                            null
                                        )
                                } else {
                                    pushHandlerTask.dependencies.displayer.display(
                                        pushHandlerTask.context,
                                        findCampaign,
                                        buildPayload
                                    )
                                }
                            }
                        }
                    }
                } catch (th: Throwable) {
                    pushHandlerTask.sdkInstance.logger.log(
                        1,
                        th,
                        ErrorHandlerTask(pushHandlerTask)
                    )
                }
                return
            }
            4 -> {
                val file = obj as File
                val loading = payload as LoadingDialog
                // The file is deleted only if it exists, and the result of delete is ignored. The
                // dialog is dismissed in every case.
                if (file.exists()) {
                    file.delete()
                }
                loading.dismiss()
                return
            }
            5 -> {
                // Both values are passed through, possibly null, to the handler's static method.
                SmsConsentHandler.c(obj as SmsConsentHandler?, payload as Context?)
                return
            }
            else -> {
                HyperServices.b(obj as HyperServices?, payload as JSONObject?)
                return
            }
        }
    }
}
