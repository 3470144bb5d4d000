/*
 * Turns a device registration request into a JSON object whose single query_params entry is taken
 * from jsonBuilder.
 */
package com.moengage.integrationverifier.internal.repository.remote

import org.json.JSONObject
import app.push.registration.DeviceRegistrationRequest

internal class PayloadBuilder {

    fun buildPayload(request: DeviceRegistrationRequest): JSONObject = request.run {
        // Coordinates go in as strings rather than numbers.
        jsonBuilder.d("lat", location.lat.toString())
        jsonBuilder.d("lng", location.lng.toString())
        jsonBuilder.d("manufacturer", manufacturer)
        jsonBuilder.d("push_id", pushId)
        jsonBuilder.d("model", model)
        JSONObject().also { it.put("query_params", jsonBuilder.a) }
    }
}
