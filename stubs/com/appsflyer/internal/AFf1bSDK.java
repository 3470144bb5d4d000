// Stands in for an AppsFlyer SDK internal task (minified names); it does nothing here.
package com.appsflyer.internal;

public class AFf1bSDK {
    public static void a(AFf1bSDK task) {
    }
}
