package com.amazon.apay.instrumentation.writer

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Utility class interacts in file operations : create, write, read and delete for the app's
 * internal storage. The data is stored in file system and can defined by file name.
 *
 * @param context : context providing the files directory
 */
internal class EventFileWriter(context: Context) {

    /**
     * Both directories sit under the app's files directory, and every method picks one of them by
     * eventType.
     */
    private val metricDirectory = File(context.filesDir.toString() + "/" + "MetricEvent")
    private val crashDirectory = File(context.filesDir.toString() + "/" + "CrashEvent")

    init {
        // mkdir creates only the last level, which is enough because filesDir already exists. An
        // existing directory just returns false.
        metricDirectory.mkdir()
        crashDirectory.mkdir()
    }

    /**
     * Delete a file with file name
     *
     * @param fileName : unique identifier of the file to be deleted
     */
    fun deleteFile(fileName: String, eventType: String): Boolean {
        // Any eventType other than exactly "MetricEvent" selects the crash directory, and the
        // match is case-sensitive.
        val directory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        // Returns false, without throwing, when the file is missing or cannot be deleted.
        return File(directory, fileName).delete()
    }

    /**
     * Append data to a file with file name
     *
     * @param fileName : unique identifier of the file in which the data needs to be written
     * @param data : data that is needs to be written to file
     */
    @Throws(Exception::class)
    fun writeFile(fileName: String, data: String, eventType: String) {
        val directory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        val file = File(directory, fileName)
        try {
            // Opened in append mode, so each call adds to the end and a missing file is created.
            // use closes and flushes the stream even when the write fails.
            FileOutputStream(file, true).buffered().use {
                it.write(data.toByteArray())
            }
        } catch (e: IOException) {
            // The message carries the full data that failed to write.
            throw (Exception("Unable to write data to file with file name: $fileName and data: $data", e))
        }
    }

    /**
     * Read data from a file with file name
     *
     * @param fileName : unique identifier of the file from which the data needs to be read
     *
     * @return String : data read from the file
     */
    @Throws(Exception::class)
    fun readFile(fileName: String, eventType: String): String {
        val directory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        val stringBuilder = StringBuilder()
        try {
            File(directory, fileName).inputStream().bufferedReader(Charsets.UTF_8).use {
                while (true) {
                    val byte = it.read()
                    if (byte == -1) break
                    stringBuilder.append(byte.toChar())
                }
            }
        } catch (e: IOException) {
            // A missing file also lands here as an IOException and is rethrown wrapped.
            throw Exception("Error occured when trying to read file with file name: $fileName", e)
        }
        return stringBuilder.toString()
    }

    /**
     * List the file in the application's internal storage
     * @param eventType : crash or metric event
     *
     * @return List<String> : list of all the file name
     */
    fun listFiles(eventType: String): List<String> {
        val directory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        // Returns bare file names, not paths, in no guaranteed order.
        return directory.list().asList()
    }

    /**
     * Rename a file from current filename to new file name
     *
     * @param currFileName : current file name
     * @param newFileName : new file name
     *
     * @return Boolean : true when the rename succeeded; a failed rename throws
     */
    @Throws(Exception::class)
    fun renameFile(currFileName: String, newFileName: String, eventType: String): Boolean {
        val directory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        // The target stays in the same directory. A false result throws below, so this method only
        // ever returns true.
        val isRenamed = File(directory, currFileName).renameTo(File(directory, newFileName))
        if (!isRenamed) {
            throw Exception("Unable to rename file from $currFileName to $newFileName")
        }
        return isRenamed
    }

    /**
     * Lists last modified date of a file in the application's internal storage
     * @param fileName : unique identifier of the file from which the data needs to be read
     * @param eventType : crash or metric event
     *
     * @return Long : last modified time of file
     */
    fun getLastModified(fileName: String, eventType: String): Long {
        val directory = if ("MetricEvent" == eventType) metricDirectory else crashDirectory
        // Milliseconds since the epoch, or 0 when the file does not exist.
        return File(directory, fileName).lastModified()
    }
}
