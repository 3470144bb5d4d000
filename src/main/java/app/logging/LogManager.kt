/*
 * Flushes buffered log adapters when the app goes to the background: the object registers itself
 * with LogRegistry on first use and then calls flush() on each BufferedLogAdapter in loggers.
 */
package app.logging

import android.content.Context
import app.callbacks.AppLifecycleListener
import app.registry.LogRegistry

object LogManager : AppLifecycleListener {

    val loggers: MutableSet<BufferedLogAdapter> = mutableSetOf()

    object AppBackgroundLogMessage : () -> String {
        override fun invoke(): String {
            return "Core_LogManager onAppBackground() : "
        }
    }

    init {
        LogRegistry.addListener(this)
    }

    override fun onAppBackground(context: Context) {
        // An exception from one flush ends the loop, so later adapters are skipped; the exception
        // is logged at error level.
        try {
            loggers.forEach {
                it.flush()
            }
        } catch (e: Exception) {
            Logger2.log(
                Logger2.LEVEL_ERROR,
                e,
                AppBackgroundLogMessage
            )
        }
    }
}
