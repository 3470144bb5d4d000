/*
 * Receives location broadcasts that carry the fused-location result extra, reads the last Location
 * in it, and then starts its own high-accuracy update request. That request's callback forwards
 * each new fix to LocationActivity. The callback stops updates when the device has no network, or
 * has network but the GPS provider is off. The static activeClient and activeCallback pair keeps
 * the previous registration across broadcasts. Each handled broadcast with a result removes that
 * old registration, records the new one and requests updates, so this class leaves one callback
 * registered.
 */
package com.elranex.android.offline;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import com.google.android.gms.location.FusedLocationProviderClient;

public class MyLocationService extends BroadcastReceiver {

    /**
     * Only intents whose action equals this string are handled; any other action, or a null
     * intent, makes onReceive return without doing anything.
     */
    public static final String ACTION_PROCESS_UPDATE = "com.utkarsh.offline.UPDATE_LOCATION";
    /**
     * Rebuilt on every handled broadcast, and the callback reads this field, so it removes updates
     * from the client created in the same call.
     */
    public FusedLocationProviderClient fusedLocationProviderClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    // Most recent registration, so a later broadcast can remove it before registering again.
    private static FusedLocationProviderClient activeClient;
    private static LocationCallback activeCallback;

    /**
     * The location permission is not checked in this method, so it must already be granted when
     * the broadcast arrives.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onReceive(Context context, Intent intent) {
        // One-element arrays let the anonymous callback below overwrite the coordinates, since a
        // captured local must be effectively final.
        final double[] latitude = new double[1];
        final double[] longitude = new double[1];

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_PROCESS_UPDATE.equals(action)) {
                LocationResult result = null;
                // The result is read only when the extra is present; otherwise result stays null
                // and nothing below runs.
                if (intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")) {
                    result = intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT");
                }

                if (result != null) {
                    Location location = null;
                    if (result.a_4.size() != 0) {
                        location = result.a_4.get(result.a_4.size() - 1); // Get Last Location
                    }
                    // These first coordinates come from the broadcast itself; the callback later
                    // replaces them with each newer fix.
                    latitude[0] = location.getLatitude();
                    longitude[0] = location.getLongitude();

                    fusedLocationProviderClient = new FusedLocationProviderClient(context);

                    locationRequest = new LocationRequest();
                    locationRequest.x = true;
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    // 15 * 1000 gives 15000 ms, and the same value goes to K0 and to b below.
                    long UPDATE_INTERVAL = 15 * 1000;  /* 15 secs */
                    LocationRequest.K0(UPDATE_INTERVAL);
                    locationRequest.b = UPDATE_INTERVAL;
                    // derive the fastest interval unless one was set explicitly
                    if (!locationRequest.d) {
                        locationRequest.c = (long) (UPDATE_INTERVAL / 6.0);
                    }
                    // After these assignments d is true and c holds 15000, the same as the update
                    // interval.
                    long FASTEST_INTERVAL = 15000;
                    LocationRequest.K0(FASTEST_INTERVAL);
                    locationRequest.d = true;
                    locationRequest.c = FASTEST_INTERVAL;

                    // Runs for each batch of updates: for every Location it stores the
                    // coordinates, forwards them to the LocationActivity instance and re-checks
                    // connectivity and GPS.
                    locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            Log.e("Location", "onLocationResult()");
                            List<Location> locationList = locationResult.a_4;
                            for (Location locations : locationList) {
                                Log.e("Location", "Location: " + locations.getLatitude() + " " + locations.getLongitude());
                                latitude[0] = locations.getLatitude();
                                longitude[0] = locations.getLongitude();

                                // Any exception thrown while forwarding is caught and shown as a
                                // short toast, so the connectivity check after it still runs.
                                try {
                                    LocationActivity.getInstance().updateLatLong(locations.getLatitude(), locations.getLongitude());
                                } catch (Exception e) {
                                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                                }

                                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                                // Updates continue only while both a network and the GPS provider
                                // are available; losing either removes this callback.
                                if (!AppUtils.isNetworkConnected(context)) {
                                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                } else {
                                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                                    }
                                }
                            }
                        }
                    };
                    // Without this removal the callback from an earlier broadcast would keep
                    // firing next to the new one.
                    if (activeClient != null && activeCallback != null) {
                        activeClient.removeLocationUpdates(activeCallback);
                    }
                    activeClient = fusedLocationProviderClient;
                    activeCallback = locationCallback;
                    // Callbacks are delivered on the Looper of the thread running onReceive.
                    fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                }
            }
        }
    }
}
