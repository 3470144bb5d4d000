/*
 * Holds a JSON payload with its timestamp; the payload can be replaced.
 */
package app.inbox

import org.json.JSONObject

class TimedPayload(val timestamp: Long, var payload: JSONObject)
