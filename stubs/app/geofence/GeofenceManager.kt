// Stands in for the push/analytics SDK's geofence module manager (renamed): geofenceHandler is
// the geofence module when it is present; it is not here.
package app.geofence

import android.content.Context
import app.privacy.SdkInstance

object GeofenceManager {
    interface GeofenceHandler {
        fun onSdkInit(context: Context, sdkInstance: SdkInstance)
    }

    val geofenceHandler: GeofenceHandler? = null
}
