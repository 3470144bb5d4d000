// Stands in for an AppsFlyer SDK internal sensor listener (minified names); readings are dropped.
package com.appsflyer.internal;

import android.hardware.SensorEvent;

public class AFf1dSDK {
    public static void a(AFf1dSDK listener, SensorEvent event) {
    }
}
