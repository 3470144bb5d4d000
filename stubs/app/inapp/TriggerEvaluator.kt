// Stands in for the push/analytics SDK's trigger evaluator (renamed): a trigger matches when every
// attribute it names has the same value in the event's attributes.
package app.inapp

import app.privacy.SdkInstance
import org.json.JSONObject

class TriggerEvaluator(sdkInstance: SdkInstance) {
    fun evaluate(trigger: JSONObject, attributes: JSONObject): Boolean {
        for (key in trigger.keys()) {
            if (trigger.get(key) != attributes.opt(key)) {
                return false
            }
        }
        return true
    }
}
