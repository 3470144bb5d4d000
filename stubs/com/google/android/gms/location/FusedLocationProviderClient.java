// Stands in for Google Play services' FusedLocationProviderClient: without Play services there is
// no fused location, so requested updates never report a fix.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

public class FusedLocationProviderClient {
    public FusedLocationProviderClient(Context context) {
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    }

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
