package app.support

import android.os.Bundle
import app.core.sdk.AccountService
import app.core.sdk.SdkInstanceManager

object PushPayloadHandler {

    /**
     * Reads the app id from the push payload (dropping a "_DEBUG" suffix) and, when there is no
     * enabled SDK instance for that app id, runs the task registered for it.
     */
    @JvmStatic
    fun closeAdapterForPayload(pushPayload: Bundle) {
        // Keeps only the text before the first "_DEBUG", so "abc_DEBUG" and "abc_DEBUGx" both
        // become "abc".
        val appId = pushPayload.getString("moe_app_id", null)
            ?.let { if (it.contains("_DEBUG")) it.substring(0, it.indexOf("_DEBUG")) else it }
        if (appId != null) {
            val instance = SdkInstanceManager.getInstance(appId)
            // A missing instance for the app id counts as disabled, so the registered task still
            // runs.
            val isEnabled = instance?.let {
                AccountService.getAccountMeta(it).config.enabled
            } ?: false
            if (!isEnabled) {
                SdkRegistry.dbAdapters[appId]?.execute()
            }
        }
    }

}
