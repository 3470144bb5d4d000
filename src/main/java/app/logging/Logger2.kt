/*
 * Sends log messages to a set of LogAdapter instances, and each one decides by level whether to
 * write. The companion logs through a shared DefaultLogPrinter that starts with a
 * DefaultLogcatAdapter and uses the tag "MoEngage". Instances use their own adapter set, tag and
 * subTag.
 */
package app.logging

import com.moengage.core.internal.logger.DefaultLogPrinter
import com.moengage.core.internal.logger.DefaultLogcatAdapter
import java.util.Collections
import java.util.LinkedHashSet

class Logger2(val tag: String, val subTag: String, logAdapters: Set<LogAdapter>) {

    /**
     * Keeps insertion order. Iterating a synchronizedSet requires holding its monitor, which log()
     * does.
     */
    val adapters: MutableSet<LogAdapter> = Collections.synchronizedSet(LinkedHashSet())

    companion object {
        const val LEVEL_ERROR = 1
        const val LEVEL_DEBUG = 4
        const val LEVEL_VERBOSE = 5

        val defaultPrinter = DefaultLogPrinter()

        init {
            val adapter = DefaultLogcatAdapter()
            try {
                defaultPrinter.a.add(adapter)
            } catch (e: Exception) {

            }
        }

        // message() runs once for each adapter that accepts the level, and never if none do; any
        // exception is swallowed.
        fun log(level: Int = LEVEL_VERBOSE, throwable: Throwable? = null, message: () -> String) {
            try {
                for (adapter in defaultPrinter.a) {
                    if (adapter.isLoggable(level)) {
                        adapter.log(level, "MoEngage", "", message(), throwable)
                    }
                }
            } catch (e: Exception) {

            }
        }

        // Logs at the default LEVEL_VERBOSE with no throwable.
        fun logWarning(message: () -> String) {
            log(message = message)
        }

    }

    init {
        adapters.addAll(logAdapters)
    }


    fun log(level: Int = LEVEL_VERBOSE, throwable: Throwable? = null, message: () -> String) {
        try {
            synchronized(adapters) {
                for (adapter in adapters) {
                    if (adapter.isLoggable(level)) {// check if the adapter can use this log level or not.
                        adapter.log(level, tag, subTag, message(), throwable)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun logMessage(message: () -> String) {
        log(message = message)
    }
}
