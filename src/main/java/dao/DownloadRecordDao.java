/*
 * Logs each item the user opens as a new row, and reads the history back with the highest autoid
 * first. cleanUp trims repeats.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.UserHistroyTable;

import java.util.List;

/**
 * What the user has opened (UserHistroyTable).
 */
public class DownloadRecordDao {
    private final RoomDatabase database;

    public DownloadRecordDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(UserHistroyTable history) {
        database.insert(history);
    }

    public List<UserHistroyTable> getHistory(String userId) {
        return database.list(UserHistroyTable.class, "SELECT * FROM UserHistroyTable WHERE user_id = ? ORDER BY autoid DESC", userId);
    }

    /** Keeps only the latest row of each item a user opened again. */
    public void cleanUp() {
        // In each user, course, video and type group, only the highest autoid survives. For
        // example, rows 3 and 8 for the same item leave only row 8.
        database.execute("DELETE FROM UserHistroyTable WHERE autoid NOT IN (SELECT MAX(autoid) FROM UserHistroyTable GROUP BY user_id, course_id, video_id, type)");
    }

    public List<UserHistroyTable> getAllRecords() {
        // Returns the rows of every user, in no set order.
        return database.list(UserHistroyTable.class, "SELECT * FROM UserHistroyTable");
    }
}
