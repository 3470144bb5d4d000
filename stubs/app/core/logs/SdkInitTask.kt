// Stands in for the push/analytics SDK's post-initialisation job (renamed): the SDK is never
// initialised here, so the job only logs.
package app.core.logs

import android.content.Context
import app.privacy.SdkInstance

class SdkInitTask(val sdkInstance: SdkInstance) {
    fun execute(context: Context) {
        sdkInstance.logger.log { "Core_SdkInitTask execute() : " }
    }
}
