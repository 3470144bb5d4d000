/*
 * Runs one of two queued jobs, with kind set by the constructor used. Kind 0 adds a log line to a
 * BufferedLogAdapter and flushes at 30 pending entries. Kind 1 updates or inserts a video download
 * row, then starts that download. The fields are shared, so message and throwable hold different
 * types per kind.
 */
package app.logging

import app.core.log.TimeUtils
import app.courses.click.CourseContentAdapter
import dao.DownloadDao
import app.logging2.LogEntry
import app.logging2.RemoteMessage2
import com.elranex.android.Model.UrlObject
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.table.VideosDownload

class LogTask : Runnable {
    val kind: Int
    val owner: Any
    val level: Int
    val message: Any?
    val throwable: Any?

    // Buffers one log line for the adapter.
    constructor(
        bufferedLogAdapter: BufferedLogAdapter,
        i: Int,
        str: String?,
        th: Throwable?
    ) {
        kind = 0
        owner = bufferedLogAdapter
        level = i
        message = str
        throwable = th
    }

    // Saves the download record, then starts the download.
    constructor(
        courseContentAdapter: CourseContentAdapter,
        videosDownload: VideosDownload?,
        videoObject: UrlObject?,
        i: Int
    ) {
        kind = 1
        owner = courseContentAdapter
        message = videosDownload
        throwable = videoObject
        level = i
    }

    override fun run() {
        when (kind) {
            0 -> {
                val bufferedLogAdapter = owner as BufferedLogAdapter
                val i = level
                val str = message as String
                val th = throwable as Throwable?
                synchronized(bufferedLogAdapter.lock) {
                    try {
                        // Blank messages are neither stored nor counted. The level name falls back
                        // to "verbose", and the stack text is empty for a null throwable or an
                        // UnknownHostException in its cause chain.
                        if (str.isNotBlank()) {
                            bufferedLogAdapter.logBuffer.add(
                                LogEntry(
                                    FeedDetailBindingBase.levelNames[i] ?: "verbose",
                                    TimeUtils.currentIsoTime(),
                                    RemoteMessage2(str, LogUtils2.getStackTraceString(th))
                                )
                            )
                            bufferedLogAdapter.pendingCount++
                            if (bufferedLogAdapter.pendingCount == 30) {
                                bufferedLogAdapter.flush()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                val courseContentAdapter = owner as CourseContentAdapter
                val videosDownload = message as VideosDownload
                val videoObject = throwable as UrlObject

                // A row matching course, video, the current user and "0" is updated in place;
                // otherwise the record is inserted.
                if ((courseContentAdapter.database.videoDownloadDao() as DownloadDao)
                        .isDownloadExists(videosDownload.course_id, videosDownload.video_id, MakeMyExam.userId, "0")
                ) {
                    val dao = courseContentAdapter.database.videoDownloadDao() as DownloadDao
                    val courseId = videosDownload.course_id
                    val videoId = videosDownload.video_id
                    val videoStatus = videosDownload.video_status
                    val userId = MakeMyExam.userId
                    // Bind positions are 1 status, 2 user, 3 video, 4 course and 5 the constant
                    // "0", and each null value is bound as SQL NULL.
                    val statement = dao.updateStatusStatement.acquire()
                    dao.database.beginTransaction()
                    try {
                        if (videoStatus == null) {
                            statement.delegate.bindNull(1)
                        } else {
                            statement.delegate.bindString(1, videoStatus)
                        }
                        if (userId == null) {
                            statement.delegate.bindNull(2)
                        } else {
                            statement.delegate.bindString(2, userId)
                        }
                        if (videoId == null) {
                            statement.delegate.bindNull(3)
                        } else {
                            statement.delegate.bindString(3, videoId)
                        }
                        if (courseId == null) {
                            statement.delegate.bindNull(4)
                        } else {
                            statement.delegate.bindString(4, courseId)
                        }
                        statement.delegate.bindString(5, "0")
                        statement.executeUpdateDelete()
                        // If the update throws, this line is skipped and endTransaction rolls
                        // back. The statement is always released so it can be acquired again.
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                        dao.updateStatusStatement.release(statement)
                    }
                } else {
                    (courseContentAdapter.database.videoDownloadDao() as DownloadDao).insert(videosDownload)
                }
                // Runs after either an update or an insert, and is skipped only if a step above
                // threw.
                courseContentAdapter.startDownload(videoObject.url, videosDownload, false)
            }
        }
    }
}
