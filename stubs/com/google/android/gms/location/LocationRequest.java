// Stands in for Google Play services' LocationRequest: b is the interval, c the fastest interval,
// d whether c was set explicitly, x whether to wait for an accurate location.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public int a = 102;
    public long b = 3600000L;
    public long c = 600000L;
    public boolean d;
    public boolean x;

    public LocationRequest setPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        a = priority;
        return this;
    }

    // Checks an interval before it is stored.
    public static void K0(long millis) {
        if (millis < 0) throw new IllegalArgumentException("invalid interval: " + millis);
    }
}
