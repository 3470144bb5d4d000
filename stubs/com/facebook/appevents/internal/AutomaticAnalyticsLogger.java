// Stands in for Facebook's AutomaticAnalyticsLogger (minified a: the implicit-purchase check); no
// automatic logging here.
package com.facebook.appevents.internal;

public class AutomaticAnalyticsLogger {
    public static boolean a() {
        return false;
    }
}
