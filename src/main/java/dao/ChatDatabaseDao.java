/*
 * Stores review rows and reads back the latest isReviewed value for one user, video and course.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.ModelReview;

import java.util.List;

/**
 * The videos the user has reviewed (ModelReview).
 */
public class ChatDatabaseDao {
    private final RoomDatabase database;

    public ChatDatabaseDao(RoomDatabase database) {
        this.database = database;
    }

    public void insertReviewStore(ModelReview review) {
        database.insert(review);
    }

    public boolean exists(String userId, String videoId, String courseId) {
        return database.exists("SELECT * FROM ModelReview WHERE userId = ? AND video_id = ? AND course_id = ?", userId, videoId, courseId);
    }

    public String getLastValue(String userId, String videoId, String courseId) {
        // Ordering by autoid descending with LIMIT 1 picks the row with the highest autoid when
        // the same triple was stored more than once.
        List<String> values = database.strings("SELECT isReviewed FROM ModelReview WHERE userId = ? AND video_id = ? AND course_id = ? ORDER BY autoid DESC LIMIT 1", userId, videoId, courseId);
        // An empty result, meaning no row exists for the triple, gives null.
        return values.isEmpty() ? null : values.get(0);
    }
}
