package com.welmelix.widevinelibrary;

import android.util.Log;

/**
 * Static relay for SDK log messages. Nothing is emitted unless a listener has been set, and no
 * Android Log call is made here.
 */
class WelmelixLog {

    private static WelmelixLoggingListener mLoggingListener;

    public WelmelixLog() {
    }

    // Keeps only the com.welmelix frames of the current stack, without this class's own frames
    private static String getStackTrace() {
        Exception e = new Exception();

        String stack = Log.getStackTraceString(e);
        String errorMsg = "";

        String[] stackLines = stack.split(System.getProperty("line.separator"));

        for (int i = 0; i < stackLines.length; i++) {
            // Keeps only com.welmelix frames and drops this class's own frames, so the trace
            // begins at the SDK code that called log().
            if (stackLines[i].contains("com.welmelix.") && ! stackLines[i].contains(".WelmelixLog.")) {
                errorMsg += stackLines[i];
                errorMsg += System.getProperty("line.separator");
            } else {
                stackLines[i] = "";
            }
        }

        errorMsg = "WelmelixLog\n" + errorMsg;

        return errorMsg;
    }

    public static final void log(String msg) {
        if (mLoggingListener != null) {
            mLoggingListener.log(makeLogBody(msg),getStackTrace());
        }
    }

    private static String makeLogBody(String msg)
    {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        // Fixed index 4 relies on makeLogBody being called directly from log(). A wrapper added or
        // removed between them shifts which frame is reported as the caller.
        final StackTraceElement caller = ste[4];
        return "["+caller.getFileName().replace(".java", "")+"::"
                + caller.getMethodName()+"] "+msg;
    }

    public static final void setLoggingListener(WelmelixLoggingListener listener) {
        // Passing null clears the listener, which turns logging off.
        if (listener != null) {
            mLoggingListener = listener;
        } else {
            mLoggingListener = null;
        }
    }
}
