// Stands in for the push/analytics SDK's user attribute handler (renamed): attributes are not
// sent here (no SDK data leaves the app), so sending only logs. A valid value is a string, number or
// boolean; its type is its class.
package attributes

import android.content.Context
import app.privacy.SdkAttribute
import app.privacy.SdkInstance

class AttributeSender(val sdkInstance: SdkInstance) {
    val tag = "Core_UserAttributeHandler"

    fun send(context: Context, attribute: SdkAttribute) {
        sdkInstance.logger.log { "Core_UserAttributeHandler setAttribute() : $attribute" }
    }

    fun setAttribute(context: Context, attribute: SdkAttribute) {
        sdkInstance.logger.log { "$tag setAttribute() : $attribute" }
    }

    fun isValidValue(value: Any): Boolean = value is String || value is Number || value is Boolean

    fun valueType(value: Any): Class<*> = value.javaClass
}
