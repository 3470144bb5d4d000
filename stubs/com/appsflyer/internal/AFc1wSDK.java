// Stands in for an AppsFlyer SDK internal class (minified names); with no attribution here its
// steps do nothing.
package com.appsflyer.internal;

public class AFc1wSDK {
    public static void b(AFc1wSDK sdk) {
    }

    public static void c(AFc1wSDK sdk) {
    }

    public static void d(AFc1wSDK sdk, Throwable error, String status) {
    }
}
