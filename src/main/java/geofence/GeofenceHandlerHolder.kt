/*
 * On first access, builds the geofence handler by reflection; any failure leaves geofenceHandler
 * null and logs at level 3.
 */
package geofence

import app.logging.Logger2

object GeofenceHandlerHolder {
    var geofenceHandler: GeofenceHandler? = null

    init {
        try {
            val forName = Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl")
            geofenceHandler = forName.newInstance() as GeofenceHandler
        } catch (e: Exception) {
            Logger2.log(3) { "Geofence module not present" }
        }
    }
}
