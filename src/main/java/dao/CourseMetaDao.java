/*
 * Caches meta rows per user and meta id, with add, lookup, and removal of one row or of all rows.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.CourseMetaTable;

/**
 * The cached meta (content tree) of each user's courses (CourseMetaTable), keyed by user and meta id.
 */
public class CourseMetaDao {
    private final RoomDatabase database;

    public CourseMetaDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(CourseMetaTable meta) {
        database.insert(meta);
    }

    public boolean exists(String userId, String metaId) {
        return database.exists("SELECT * FROM CourseMetaTable WHERE user_id = ? AND meta_id = ?", userId, metaId);
    }

    /**
     * Takes metaId before userId, the reverse of exists.
     */
    public void delete(String metaId, String userId) {
        database.execute("DELETE FROM CourseMetaTable WHERE meta_id = ? AND user_id = ?", metaId, userId);
    }

    /**
     * Removes the rows of every user, not just one.
     */
    public void clear() {
        database.execute("DELETE FROM CourseMetaTable");
    }
}
