// Stands in for MoEngage's GeofenceHandler (renamed): what the core asks of the geofence module.
package geofence

import android.content.Context
import app.privacy.SdkInstance

interface GeofenceHandler {
    fun onSdkInit(context: Context, sdkInstance: SdkInstance)
}
