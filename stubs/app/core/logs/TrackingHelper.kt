// Stands in for the push/analytics SDK's tracking helper (renamed): data may be tracked while the SDK
// is enabled; tracked events are dropped, as no SDK data leaves the app.
package app.core.logs

import android.content.Context
import app.privacy.SdkInstance
import app.privacy.TrackedEvent

object TrackingHelper {
    @JvmStatic
    fun canTrack(context: Context, sdkInstance: SdkInstance): Boolean = sdkInstance.remoteConfig.isAppEnabled

    @JvmStatic
    fun trackEvent(context: Context, event: TrackedEvent, sdkInstance: SdkInstance) {
    }
}
