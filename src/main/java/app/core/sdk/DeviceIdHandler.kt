/*
 * Holds an SDK instance; fetchDeviceId logs the request and submits a device-id job to that
 * instance's task handler. A failed submit is logged at level 1 instead of thrown.
 */
package app.core.sdk

import android.content.Context
import app.dispatch.IndexedRunnable
import jobs.SdkJob
import app.privacy.SdkInstance
import org.jetbrains.annotations.NotNull

class DeviceIdHandler(
    @NotNull context: Context,
    @NotNull sdkInstance: SdkInstance
) {
    @NotNull
    val sdkInstance: SdkInstance = sdkInstance

    @NotNull
    val tag: String = "Core_MoEngageDeviceIdHandler"

    fun fetchDeviceId() {
        this.sdkInstance.logger.log(message = DeviceIdFetchLog(this))
        try {
            this.sdkInstance.taskHandler.submit(SdkJob("TAG_GET_DEVICE_ID", true, IndexedRunnable(this, 4)))
        } catch (e: Throwable) {
            this.sdkInstance.logger.log(1, e, CurrentUserIdLog(this))
        }
    }
}
