// Stands in for Lottie's internal Logger (minified b = warning).
package com.airbnb.lottie.utils;

import android.util.Log;

public class Logger {
    public static void b(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
