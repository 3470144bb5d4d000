// Stands in for the push/analytics SDK's trigger meta (renamed): the event that triggered a campaign,
// its attributes and when.
package app.trigger

import org.json.JSONObject

class EventTriggerMeta(eventName: String, attributes: JSONObject, timeOfEvent: Long)
