/*
 * Queries and updates download rows through the shared helper. Each call filters on some mix of
 * user, video, course key and the is_audio and is_complete flags, all passed as strings. Course
 * keys are matched either exactly or with LIKE: a parent key as a prefix, or a child key as a
 * suffix. That is how one call reaches every child of a parent, or every parent of a child.
 * Overloads share names but differ in filtered columns and argument order, so check the signature,
 * not the name.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elranex.android.table.VideosDownload;

import java.util.List;

/**
 * The downloaded videos and audios (VideosDownload). course_id holds "parent#child" keys.
 */
public class DownloadDao {
    public final RoomDatabase database;
    /**
     * Its five placeholders bind in this order: video_status, user_id, video_id, course_id,
     * is_audio. It sets only the status column.
     */
    public final SharedSQLiteStatement updateStatusStatement;

    public DownloadDao(RoomDatabase database) {
        this.database = database;
        this.updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "UPDATE VideosDownload SET video_status = ? WHERE user_id = ? AND video_id = ? AND course_id = ? AND is_audio = ?";
            }
        };
    }

    public void insert(VideosDownload download) {
        database.insert(download);
    }

    /**
     * Returns both the video and the audio rows of the user. The next overload narrows the result
     * by is_audio.
     */
    public List<VideosDownload> getVideoDownloads(String userId) {
        return database.list(VideosDownload.class, "SELECT * FROM VideosDownload WHERE user_id = ?", userId);
    }

    public List<VideosDownload> getVideoDownloads(String userId, String isAudio) {
        return database.list(VideosDownload.class, "SELECT * FROM VideosDownload WHERE user_id = ? AND is_audio = ?", userId, isAudio);
    }

    public List<VideosDownload> getVideosByCourse(String courseId, String userId, String isAudio) {
        return database.list(VideosDownload.class, "SELECT * FROM VideosDownload WHERE course_id = ? AND user_id = ? AND is_audio = ?", courseId, userId, isAudio);
    }

    /**
     * Prefix match on course_id. A parentKey of 12 matches 12#7 and 12#9, but also 123#4. A % or _
     * inside the key also acts as a wildcard.
     */
    public List<VideosDownload> getVideosForCourse(String parentKey, String userId) {
        return database.list(VideosDownload.class, "SELECT * FROM VideosDownload WHERE course_id LIKE ? || '%' AND user_id = ?", parentKey, userId);
    }

    public List<VideosDownload> getVideosForCourse(String parentKey, String userId, String isAudio) {
        return database.list(VideosDownload.class, "SELECT * FROM VideosDownload WHERE course_id LIKE ? || '%' AND user_id = ? AND is_audio = ?", parentKey, userId, isAudio);
    }

    /**
     * Suffix match on course_id. A childKey of #7 matches 12#7 and 5#7, so the result holds one
     * row for each parent that ends with that child.
     */
    public List<VideosDownload> getLockedVideos(String childKey, String userId) {
        return database.list(VideosDownload.class, "SELECT * FROM VideosDownload WHERE course_id LIKE '%' || ? AND user_id = ?", childKey, userId);
    }

    /**
     * Filters by video and user only. When the same video is stored as both video and audio, or
     * under several courses, the first row the helper returns is the one given back.
     */
    public VideosDownload getVideoDownload(String videoId, String userId) {
        return database.first(VideosDownload.class, "SELECT * FROM VideosDownload WHERE video_id = ? AND user_id = ?", videoId, userId);
    }

    public VideosDownload findDownload(String videoId, String userId, String isAudio) {
        return database.first(VideosDownload.class, "SELECT * FROM VideosDownload WHERE video_id = ? AND user_id = ? AND is_audio = ?", videoId, userId, isAudio);
    }

    /**
     * Unlike the two-argument overload, this one matches course key and is_complete, and it has no
     * user filter.
     */
    public VideosDownload getVideoDownload(String courseId, String videoId, String isComplete) {
        return database.first(VideosDownload.class, "SELECT * FROM VideosDownload WHERE course_id = ? AND video_id = ? AND is_complete = ?", courseId, videoId, isComplete);
    }

    public VideosDownload getVideoDownload(String courseId, String videoId, String isComplete, String isAudio) {
        return database.first(VideosDownload.class, "SELECT * FROM VideosDownload WHERE course_id = ? AND video_id = ? AND is_complete = ? AND is_audio = ?", courseId, videoId, isComplete, isAudio);
    }

    public VideosDownload getUserVideo(String courseId, String videoId, String isComplete, String userId, String isAudio) {
        return database.first(VideosDownload.class, "SELECT * FROM VideosDownload WHERE course_id = ? AND video_id = ? AND is_complete = ? AND user_id = ? AND is_audio = ?", courseId, videoId, isComplete, userId, isAudio);
    }

    /**
     * True for any row of the video, whatever its course or is_audio value.
     */
    public boolean isVideoDownloaded(String videoId, String userId) {
        return database.exists("SELECT * FROM VideosDownload WHERE video_id = ? AND user_id = ?", videoId, userId);
    }

    public boolean isVideoDownloaded(String courseId, String videoId, String isComplete, String userId, String isAudio) {
        return database.exists("SELECT * FROM VideosDownload WHERE course_id = ? AND video_id = ? AND is_complete = ? AND user_id = ? AND is_audio = ?", courseId, videoId, isComplete, userId, isAudio);
    }

    public boolean isDownloadExists(String courseId, String videoId, String userId, String isAudio) {
        return database.exists("SELECT * FROM VideosDownload WHERE course_id = ? AND video_id = ? AND user_id = ? AND is_audio = ?", courseId, videoId, userId, isAudio);
    }

    public boolean hasDownloads(String isAudio, String userId) {
        return database.exists("SELECT * FROM VideosDownload WHERE is_audio = ? AND user_id = ?", isAudio, userId);
    }

    /**
     * DISTINCT yields each full parent#child key once, not each parent once.
     */
    public List<String> getCourseIds(String userId) {
        return database.strings("SELECT DISTINCT course_id FROM VideosDownload WHERE user_id = ?", userId);
    }

    public List<String> getCourseIds(String userId, String isAudio) {
        return database.strings("SELECT DISTINCT course_id FROM VideosDownload WHERE user_id = ? AND is_audio = ?", userId, isAudio);
    }

    public List<String> getChildCourseIds(String userId, String parentKey, String isAudio) {
        return database.strings("SELECT DISTINCT course_id FROM VideosDownload WHERE user_id = ? AND course_id LIKE ? || '%' AND is_audio = ?", userId, parentKey, isAudio);
    }

    /**
     * There is no user_id in the filter, so every user's row for this course, video and flag
     * changes. percentage is bound as an int.
     */
    public void updateVideoStatus(String courseId, String videoId, String isComplete, String status, int percentage, String isAudio) {
        database.execute("UPDATE VideosDownload SET is_complete = ?, video_status = ?, percentage = ? WHERE course_id = ? AND video_id = ? AND is_audio = ?", isComplete, status, percentage, courseId, videoId, isAudio);
    }

    /**
     * Uses the same filter as updateVideoStatus but writes audio_status and audioPercentage.
     * video_status and percentage are left unchanged.
     */
    public void updateAudioStatus(String courseId, String videoId, String isComplete, String status, int percentage, String isAudio) {
        database.execute("UPDATE VideosDownload SET is_complete = ?, audio_status = ?, audioPercentage = ? WHERE course_id = ? AND video_id = ? AND is_audio = ?", isComplete, status, percentage, courseId, videoId, isAudio);
    }

    /**
     * The row is found by video, user and flag, then moved to the new course key.
     */
    public void updateCourseId(String courseId, String videoId, String userId, String isAudio) {
        database.execute("UPDATE VideosDownload SET course_id = ? WHERE video_id = ? AND user_id = ? AND is_audio = ?", courseId, videoId, userId, isAudio);
    }

    /**
     * Renames every row whose key ends with the child key, under any parent.
     */
    public void updateCourseName(String courseName, String childKey, String userId) {
        database.execute("UPDATE VideosDownload SET course_name = ? WHERE course_id LIKE '%' || ? AND user_id = ?", courseName, childKey, userId);
    }

    public void updateLockMessage(String parentKey, String lockMessage, String userId) {
        database.execute("UPDATE VideosDownload SET lock_message = ? WHERE course_id LIKE ? || '%' AND user_id = ?", lockMessage, parentKey, userId);
    }

    public void deleteVideo(String videoId, String userId) {
        database.execute("DELETE FROM VideosDownload WHERE video_id = ? AND user_id = ?", videoId, userId);
    }

    /**
     * The argument order here is videoId, courseId, userId. The next overload takes courseId,
     * videoId, userId, isAudio.
     */
    public void deleteVideo(String videoId, String courseId, String userId) {
        database.execute("DELETE FROM VideosDownload WHERE video_id = ? AND course_id = ? AND user_id = ?", videoId, courseId, userId);
    }

    /**
     * Removes only the row of the given is_audio kind. The row of the other kind for the same
     * video stays.
     */
    public void deleteVideo(String courseId, String videoId, String userId, String isAudio) {
        database.execute("DELETE FROM VideosDownload WHERE course_id = ? AND video_id = ? AND user_id = ? AND is_audio = ?", courseId, videoId, userId, isAudio);
    }

    /**
     * Deletes the user's rows whose key starts with the parent key, using the same prefix matching
     * as getVideosForCourse.
     */
    public void removeRecord(String parentKey, String userId) {
        database.execute("DELETE FROM VideosDownload WHERE course_id LIKE ? || '%' AND user_id = ?", parentKey, userId);
    }

    /**
     * Deletes the user's rows whose key ends with the child key, under any parent.
     */
    public void removeAlternateRecord(String childKey, String userId) {
        database.execute("DELETE FROM VideosDownload WHERE course_id LIKE '%' || ? AND user_id = ?", childKey, userId);
    }
}
