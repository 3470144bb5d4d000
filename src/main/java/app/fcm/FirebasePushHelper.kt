package app.fcm

import android.content.Context
import app.logging.Logger2
import com.moengage.pushbase.internal.PushHelper

class FirebasePushHelper  {
    /**
     * Prefix written at the start of every log line from this helper.
     */
    val logTag = "FCM_6.5.0_MoEFireBaseHelper"

    /**
     * Passes the push payload to the MoEngage [PushHelper]; failures are logged.
     * @param context: The context of the caller
     * @param payload: Payload data
     */
    fun passPushPayload2(context: Context, payload: Map<String, String>) {
        try {
            // Lazily creates the shared PushHelper instance (double-checked locking)
            val pushHelper = PushHelper.b ?: synchronized(PushHelper::class.java) {
                val helper = PushHelper.b ?: PushHelper()
                PushHelper.b = helper
                helper
            }
            // Runs only after an instance is known to exist.
            pushHelper.f(context, payload)
        } catch (e: Exception) {
            // Any Exception from creating or calling the helper is logged here, so the caller
            // never sees it.
            Logger2.log(1, e) { "${logTag} passPushPayload() : " }
        }
    }

    companion object {
        @JvmField var instance: FirebasePushHelper? = null
        fun getInstance() = if (instance!=null) instance
        else {
            instance = FirebasePushHelper()
            instance
        }
    }
}
