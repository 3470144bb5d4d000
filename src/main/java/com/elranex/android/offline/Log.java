/*
 * Wraps android.util.Log behind the compile-time constant LOG; with LOG false, every method here
 * returns without logging, so calls from this package produce no output.
 */
package com.elranex.android.offline;

public class Log {
  public static final boolean LOG = false;

  public static void i(String tag, String message) {
    if (LOG) {
      android.util.Log.i(tag, message);
    }
  }

  public static void d(String tag, String message) {
    if (LOG) {
      android.util.Log.d(tag, message);
    }
  }

  public static void e(String tag, String message) {
    if (LOG) {
      android.util.Log.e(tag, message);
    }
  }

  public static void v(String tag, String message) {
    if (LOG) {
      android.util.Log.v(tag, message);
    }
  }

  public static void w(String tag, String message) {
    if (LOG) {
      android.util.Log.w(tag, message);
    }
  }

}
