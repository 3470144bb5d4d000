// Stand-in for ytextractor's LogUtils: its log and the live video URL an extraction found (none
// here, as no extraction succeeds).
package com.naveed.ytextractor.utils;

import android.util.Log;

public class LogUtils {
    private static String livevideourl;

    public static void log(String message) {
        Log.d("YtExtractor", message);
    }

    public static String getLivevideourl() {
        return livevideourl;
    }
}
