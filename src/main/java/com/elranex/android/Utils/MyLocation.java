/*
 * Obtains one device location for a caller. startLocation registers GPS and network listeners and
 * starts a 20-second timer, and whichever of the listeners or the timeout wins claim delivers the
 * result to the LocationResult. claim runs under the instance lock, clears the pending timeout
 * task and cancels the timer, so later arrivals are ignored. On timeout, the more recent
 * last-known fix from the two providers is reported, or null when neither provider has one.
 */
package com.elranex.android.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class MyLocation {

    /**
     * Replaced on each startLocation call and cancelled by claim once a result is taken.
     */
    public Timer timer;
    public LocationManager locationManager;
    public LocationResult result;
    /**
     * Both flags are set by startLocation and read by the timeout to decide which cached fixes to
     * query.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public Context context;
    /**
     * Non-null only while a timeout is pending, and it acts as the single token claim hands out.
     */
    private TimerTask timeoutTask;

    // Lets exactly one of the listeners or the current timeout task deliver the result.
    private synchronized boolean claim(TimerTask task) {
        // Listeners pass null and win whenever a timeout is pending. A timer task wins only if it
        // is still the current one. Example: after two starts, task T1 has been replaced by T2, so
        // if T1 runs, task != timeoutTask and it returns false.
        if (timeoutTask == null || (task != null && task != timeoutTask)) {
            return false;
        }
        // The task is cleared while the lock is held, so any claim that follows, on any thread,
        // sees null and backs out.
        timeoutTask = null;
        timer.cancel();
        return true;
    }

    /**
     * The first GPS fix that wins claim is reported, and then both listeners are unregistered so
     * neither provider keeps sending updates.
     */
    public LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!claim(null)) {
                return;
            }
            result.onLocation(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        @Override
        public void onProviderDisabled(String provider) {}
        @Override
        public void onProviderEnabled(String provider) {}
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };
    /**
     * Mirrors gpsListener for the network provider and also removes the GPS listener.
     */
    public LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!claim(null)) {
                return;
            }
            result.onLocation(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        @Override
        public void onProviderDisabled(String provider) {}
        @Override
        public void onProviderEnabled(String provider) {}
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };

    /**
     * Returns false when neither GPS nor network is enabled. The LocationManager is looked up on
     * the first call and reused afterwards.
     */
    public boolean startLocation(Context context, LocationResult result) {
        this.result = result;
        this.context = context;
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        // Each provider check has its own try, so a failure leaves that flag at its previous value
        // without stopping the other check.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gpsEnabled && !networkEnabled) {
            return false;
        } else {
            int finePermission = b0.a_2.a(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
            int coarsePermission = b0.a_2.a(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            if (finePermission != PackageManager.PERMISSION_GRANTED && coarsePermission != PackageManager.PERMISSION_GRANTED) {
                return true;
            }

            if (gpsEnabled) {
                // Zero minimum time and distance ask for updates as often as the provider gives
                // them; only the first one that wins claim is used.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            }

            if (networkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }

            // Cancelling the old timer and storing a new task under the lock makes any earlier
            // pending timeout lose claim, because tasks are compared by identity.
            synchronized (this) {
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timeoutTask = new TimeoutTask();
                // 20000 ms is 20 seconds before the fallback runs if no listener has claimed the
                // result first.
                timer.schedule(timeoutTask, 20000);
            }
            return true;
        }
    }

    public class TimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread, so onLocation from this path is not called on
            // the main thread.
            if (!claim(this)) {
                return;
            }
            // Both listeners are removed first so that no live fix can arrive after the fallback
            // result.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
            if (gpsEnabled) {
                int hasFineLocationPermission = b0.a_2.a(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
                int hasCoarseLocationPermission = b0.a_2.a(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);

                if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            Location net_loc = null, gps_loc = null;
            // The GPS cached fix is read even when GPS was found disabled, but the network fix is
            // read only when network is enabled.
            gps_loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (networkEnabled) {
                net_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            //if there are both values use the latest one
            if (gps_loc != null && net_loc != null) {
                // Example: a GPS time of 1000 and a network time of 2000 report the network fix.
                // Equal times also pick network, because the test is strictly greater.
                if (gps_loc.getTime() > net_loc.getTime())
                    result.onLocation(gps_loc);
                else
                    result.onLocation(net_loc);
                return;
            }

            if (gps_loc != null) {
                result.onLocation(gps_loc);
                return;
            }

            if (net_loc != null) {
                result.onLocation(net_loc);
                return;
            }

            // Neither provider has a cached fix, so the caller receives null.
            result.onLocation(null);
        }
    }

    /**
     * Subclassed by callers, whose onLocation must handle null from the timeout path.
     */
    public static abstract class LocationResult {
        public abstract void onLocation(Location location);
    }
}
