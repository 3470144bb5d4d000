// Stands in for MoEngage's DefaultLogcatAdapter: writes the SDK's logs to logcat (levels 1 error to
// 5 verbose).
package com.moengage.core.internal.logger;

import android.util.Log;

import app.logging.LogAdapter;

public class DefaultLogcatAdapter implements LogAdapter {
    @Override
    public void log(int level, String tag, String subTag, String message, Throwable throwable) {
        int priority = level <= 1 ? Log.ERROR : level == 2 ? Log.WARN : level == 3 ? Log.INFO : level == 4 ? Log.DEBUG : Log.VERBOSE;
        Log.println(priority, tag, subTag + message + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
    }

    @Override
    public boolean isLoggable(int level) {
        return true;
    }
}
