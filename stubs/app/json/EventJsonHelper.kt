// Stands in for the push/analytics SDK's event attribute helper (renamed): the attributes as the
// trigger evaluation reads them, a copy of the event's own.
package app.json

import org.json.JSONObject

object EventJsonHelper {
    @JvmStatic
    fun transform(attributes: JSONObject): JSONObject = JSONObject(attributes.toString())
}
