// Stand-in for the push/analytics SDK's static logger (renamed as app.logger.Logger): logs a message
// built on demand to logcat.
package app.logger

import android.util.Log

object Logger {
    fun print(level: Int, throwable: Throwable?, message: () -> Any?) {
        Log.println(if (level == 1) Log.ERROR else Log.VERBOSE, "MoEngage", "${message()}" + if (throwable == null) "" else "\n" + Log.getStackTraceString(throwable))
    }
}
