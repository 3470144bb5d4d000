// Stands in for the push/analytics SDK's user attribute handler (renamed): attributes are not
// sent here (no SDK data leaves the app), so sending only logs.
package attributes

import android.content.Context
import app.privacy.SdkAttribute
import app.privacy.SdkInstance

class AttributeSender(val sdkInstance: SdkInstance) {
    fun send(context: Context, attribute: SdkAttribute) {
        sdkInstance.logger.log { "Core_UserAttributeHandler setAttribute() : $attribute" }
    }
}
