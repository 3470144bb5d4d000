/*
 * Writes log calls to logcat through LogUtils2, dropping any exception, and accepts a level
 * according to the log config.
 */
package app.logging

import app.debug.DebugState
import com.moengage.core.config.LogConfig

class ConfigLogAdapter(val logConfig: LogConfig) : LogAdapter {

    override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
        try {
            LogUtils2.log(level, tag, subTag, message, throwable)
        } catch (e: Exception) {

        }
    }

    override fun isLoggable(level: Int): Boolean {
        // Debug mode can stand in for b, but a_4 must still be at least the level.
        return (logConfig.b || DebugState.isDebugEnabled) && logConfig.a_4 >= level
    }

}
