/*
 * Tracks one meta version per user and meta id. exists and get read it, insert adds a row, and
 * update replaces the version.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.UserWiseCourseTable;

/**
 * The version of each user's course meta (UserWiseCourseTable), keyed by user and meta id.
 */
public class UserWiseCourseDao {
    private final RoomDatabase database;

    public UserWiseCourseDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(UserWiseCourseTable course) {
        database.insert(course);
    }

    public boolean exists(String userId, String metaId) {
        // The user column here is userid, with no underscore. Arguments go userId then metaId,
        // unlike get and update.
        return database.exists("SELECT * FROM UserWiseCourseTable WHERE userid = ? AND meta_id = ?", userId, metaId);
    }

    public UserWiseCourseTable get(String metaId, String userId) {
        return database.first(UserWiseCourseTable.class, "SELECT * FROM UserWiseCourseTable WHERE meta_id = ? AND userid = ?", metaId, userId);
    }

    public void update(String metaId, String userId, String version) {
        // Changes only an existing row. With no match, nothing is written.
        database.execute("UPDATE UserWiseCourseTable SET version = ? WHERE meta_id = ? AND userid = ?", version, metaId, userId);
    }
}
