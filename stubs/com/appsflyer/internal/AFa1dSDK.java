// Stands in for an AppsFlyer SDK internal class (minified names); with no attribution here its
// steps do nothing.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1dSDK {
    public static void a(AFc1zSDK task) {
    }

    public static void b(AFa1dSDK sdk, AFe1zSDK result) {
    }

    public static void c(AFa1dSDK sdk, AFf1pSDK event) {
    }

    public static void d(AFa1dSDK sdk, Context context, Intent intent) {
    }
}
