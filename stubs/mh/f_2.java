// Stands in for the push/analytics SDK's internal logger (minified as mh.f_2): a is log(level,
// throwable, message), c its default-argument helper (mask bit 1: level 5, bit 2: no throwable).
// Lines go through the SDK's logger (app.logging.Logger2).
package mh;

import app.logging.Logger2;

import kotlin.jvm.functions.Function0;

public class f_2 {
    public void a(int level, Throwable throwable, Function0<?> message) {
        Logger2.Companion.log(level, throwable, () -> String.valueOf(message.invoke()));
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
