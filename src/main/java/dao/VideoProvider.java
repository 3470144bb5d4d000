/*
 * Records opened videos and their positions. insert adds a row, savePosition updates it, and
 * getProgress reads it back.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.elranex.android.table.VideoTable;

/**
 * The videos opened from a course and the position reached in each (VideoTable).
 */
public class VideoProvider {
    private final RoomDatabase database;

    public VideoProvider(RoomDatabase database) {
        this.database = database;
    }

    public void insert(VideoTable video) {
        database.insert(video);
    }

    public boolean isVideoExists(String videoId, String userId) {
        return database.exists("SELECT * FROM VideoTable WHERE video_id = ? AND user_id = ?", videoId, userId);
    }

    public boolean hasProgress(String courseId, String userId, String videoId) {
        // Filters by course as well as by video and user, unlike isVideoExists.
        return database.exists("SELECT * FROM VideoTable WHERE course_id = ? AND user_id = ? AND video_id = ?", courseId, userId, videoId);
    }

    public void savePosition(String videoId, String userId, long position, String url) {
        // Matches by video and user only, so every course row of that video gets the same position
        // and url.
        database.execute("UPDATE VideoTable SET video_currentpos = ?, jw_url = ? WHERE video_id = ? AND user_id = ?", position, url, videoId, userId);
    }

    public long getProgress(String userId, String courseId, String videoId) {
        // Reads one long column through a raw cursor, which try-with-resources closes.
        try (Cursor cursor = database.query("SELECT video_currentpos FROM VideoTable WHERE user_id = ? AND course_id = ? AND video_id = ?", new Object[]{userId, courseId, videoId})) {
            // No row gives 0, so a video with no saved row and a saved position of 0 look the
            // same.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
