// Stands in for the push/analytics SDK's core (renamed): its helper handles the app's open and
// exit for an SDK instance. The SDK sends nothing here, so each step only logs.
package app.core.sdk

import android.content.Context
import app.privacy.SdkInstance

class MoEngageCore(sdkInstance: SdkInstance) {
    class LifecycleHandler(val sdkInstance: SdkInstance) {
        val tag = "Core_ApplicationLifecycleHandler"

        fun initialise(context: Context) {
            sdkInstance.logger.log { "$tag initialise() : " }
        }

        fun setupLogging(context: Context) {
            sdkInstance.logger.log { "$tag setupLogging() : " }
        }

        fun configureAccount(context: Context) {
            sdkInstance.logger.log { "$tag configureAccount() : " }
        }

        fun completeStart(context: Context) {
            sdkInstance.logger.log { "$tag completeStart() : " }
        }

        fun stopSdk(context: Context) {
            sdkInstance.logger.log { "$tag stopSdk() : " }
        }
    }

    val helper = LifecycleHandler(sdkInstance)
}
