// Stands in for the push/analytics SDK's internal helper (renamed) that builds the base request
// of an SDK instance; the request carries no parameters, as the SDK is never initialised here.
package app.core.log

import android.content.Context
import app.privacy.SdkInstance
import tasks.TaskQueue

object PushTrackerFactory {
    fun getPushTracker(context: Context, sdkInstance: SdkInstance): TaskQueue {
        return TaskQueue()
    }
}
