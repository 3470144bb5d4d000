/*
 * A TaskQueue request that also carries the device's location, manufacturer, model and push id.
 */
package app.push.registration

import app.account.Location
import tasks.TaskQueue

class DeviceRegistrationRequest(request: TaskQueue, val location: Location,
                                val manufacturer: String, val pushId: String,
                                val model: String) : TaskQueue(request)
