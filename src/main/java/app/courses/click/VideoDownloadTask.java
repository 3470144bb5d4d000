/*
 * Saves one video download record for the current user and then refreshes the adapter's entry for
 * it. If a record matching the course id, video id, user id and the value "1" exists, only its
 * status is rewritten through a pooled prepared statement; otherwise the whole record is inserted.
 * The adapter update runs after either path.
 */
package app.courses.click;

import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.VideosDownload;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import dao.DownloadDao;

public final class VideoDownloadTask implements Runnable {
    private final CourseContentAdapter holder;
    private final VideosDownload video;
    private final String key;

    public VideoDownloadTask(CourseContentAdapter holder, VideosDownload video, String key, int index) {
        this.holder = holder;
        this.video = video;
        this.key = key;
    }

    @Override
    public final void run() {
        CourseContentAdapter holder = this.holder;
        VideosDownload video = this.video;
        String key = this.key;
        // The lookup matches on the same course, video and user ids and the fixed "1" that the
        // update binds at position 5.
        if (((DownloadDao) holder.database.videoDownloadDao()).isDownloadExists(video.getCourse_id(), video.getVideo_id(), MakeMyExam.userId, "1")) {
            DownloadDao dao = (DownloadDao) holder.database.videoDownloadDao();
            String courseId = video.getCourse_id();
            String videoId = video.getVideo_id();
            String videoStatus = video.getVideo_status();
            String userId = MakeMyExam.userId;
            // Update the stored status of an existing download inside a transaction
            FrameworkSQLiteStatement statement = dao.updateStatusStatement.acquire();
            dao.database.beginTransaction();
            try {
                // Each nullable value is bound with bindNull when null, since Android's bindString
                // rejects null arguments; positions 1 to 4 carry status, user id, video id and
                // course id in that order.
                if (videoStatus == null) {
                    statement.delegate.bindNull(1);
                } else {
                    statement.delegate.bindString(1, videoStatus);
                }
                if (userId == null) {
                    statement.delegate.bindNull(2);
                } else {
                    statement.delegate.bindString(2, userId);
                }
                if (videoId == null) {
                    statement.delegate.bindNull(3);
                } else {
                    statement.delegate.bindString(3, videoId);
                }
                if (courseId == null) {
                    statement.delegate.bindNull(4);
                } else {
                    statement.delegate.bindString(4, courseId);
                }
                statement.delegate.bindString(5, "1");
                // Only setTransactionSuccessful marks the write for commit; if the update throws,
                // endTransaction rolls it back.
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                // Releasing in finally returns the statement to its pool even when the update
                // fails, so later acquires can reuse it.
                dao.updateStatusStatement.release(statement);
            }
        } else
            ((DownloadDao) holder.database.videoDownloadDao()).insert(video);
        // Runs after either the update or the insert, passing true as the third argument.
        holder.updateVideo(key, video, true);
    }
}
