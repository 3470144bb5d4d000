// Stands in for the push/analytics SDK's notification display entry (renamed): there is no push
// here, so the payload is dropped.
package push.notification2

import android.content.Context
import android.os.Bundle
import app.privacy.SdkInstance

object NotificationDisplayer {
    fun display(context: Context, sdkInstance: SdkInstance, payload: Bundle) {
    }
}
