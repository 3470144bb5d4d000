/*
 * Formats log messages for Android logcat, adding stack traces and splitting long text into
 * several entries.
 */
package app.logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

object LogUtils2 {

    /**
     * Returns "" for null or for an UnknownHostException anywhere in the cause chain; otherwise it
     * returns the full printStackTrace output.
     */
    fun getStackTraceString(throwable: Throwable?): String {
        if (throwable == null) return ""
        var next: Throwable? = throwable
        while (next != null) {
            if (next is UnknownHostException) {
                return ""
            }
            next = next.cause
        }
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    fun log(
        level: Int,
        tag: String,
        subTag: String,
        message: String,
        throwable: Throwable?
    ) {
        val baseMessage = if (subTag.isNotBlank()) "$subTag $message" else message
        val stackTrace = getStackTraceString(throwable)
        val formatMessage = if (stackTrace.isNotEmpty()) "$baseMessage\n$stackTrace" else baseMessage
        // A blank message prints nothing, even with a throwable, and levels other than 1, 4 and 5
        // are dropped.
        if (message.isBlank()) return
        //@formatter:off
        when (level) {
            Logger2.LEVEL_ERROR   -> printLong(Log.ERROR, tag, formatMessage)
            Logger2.LEVEL_DEBUG   -> printLong(Log.DEBUG, tag, formatMessage)
            Logger2.LEVEL_VERBOSE -> printLong(Log.VERBOSE, tag, formatMessage)
        }
        //@formatter:on
    }

    fun printLong(logType: Int, tag: String, msg: String) {
        var msgTemp = msg
        // Logcat cuts off long entries, so the text goes out in 4000-character pieces: 9000
        // characters print as 4000, 4000 and 1000.
        while (msgTemp.length > 4000) {
            val logPrint = msgTemp.substring(0, 4000)
            Log.println(logType, tag, logPrint)
            msgTemp = msgTemp.substring(4000)
        }
        Log.println(logType, tag, msgTemp)
    }
}
