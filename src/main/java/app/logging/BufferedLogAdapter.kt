/*
 * Buffers log lines in memory and sends them on in batches. log() queues a LogTask on a
 * single-thread executor, so entries are appended in call order. That task adds to logBuffer under
 * lock and calls flush() at 30 pending entries. flush() takes a copy of the buffer, clears it and
 * submits the copy as an EventRunnable to ThreadHelper's executor.
 */
package app.logging

import android.content.Context
import app.logging2.LogEntry
import app.privacy.SdkInstance
import app.support.ThreadHelper
import app.tasks2.EventRunnable
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BufferedLogAdapter(val context: Context, val sdkInstance: SdkInstance) : LogAdapter {

    val logBuffer: MutableList<LogEntry> = Collections.synchronizedList(mutableListOf<LogEntry>())
    val lock = Any()
    var pendingCount = 0
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
        val logTask = LogTask(this, level, message, throwable)
        executor.submit(logTask)
    }

    override fun isLoggable(level: Int): Boolean {
        val remoteLoggingConfig = sdkInstance.remoteConfig.logConfig
        // With a_4 of 4, a level 5 message is rejected and a level 1 message accepted, provided b
        // is set.
        return remoteLoggingConfig.b && remoteLoggingConfig.a_4 >= level
    }

    fun flush() {
        // Copying and clearing in one lock hold keeps any entry from being both sent and kept.
        // LogTask calls flush while already holding lock, which works because JVM monitors are
        // reentrant.
        val copyLogs = synchronized(lock) {
            val copy = ArrayList(logBuffer)
            pendingCount = 0
            logBuffer.clear()
            copy
        }
        if (copyLogs.isNotEmpty()) {
            // If submitting fails, the copied batch is dropped, since the buffer was already
            // cleared.
            try {
                val logTask = EventRunnable(this, copyLogs, 2)
                ThreadHelper.getExecutor().submit(logTask)
            } catch (e: Exception) {
            }
        }
    }
}
