// Stands in for the push/analytics SDK's internal logger (minified as mh.f_2): a is log(level,
// throwable, message), c its default-argument helper (mask bit 1: level 5, bit 2: no throwable).
// Lines go to logcat.
package mh;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public class f_2 {
    public void a(int level, Throwable throwable, Function0<?> message) {
        Log.println(level == 1 ? Log.ERROR : Log.VERBOSE, "MoEngage",
                message.invoke() + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
    }

    public static void c(f_2 logger, int level, Throwable throwable, Function0<?> message, int mask) {
        if ((mask & 1) != 0) {
            level = 5;
        }
        if ((mask & 2) != 0) {
            throwable = null;
        }
        logger.a(level, throwable, message);
    }
}
