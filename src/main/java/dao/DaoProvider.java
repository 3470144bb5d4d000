/*
 * Holds one change-detector time per user. exists and getByUser read it, insert adds a row, and
 * updateTimestamp replaces its cdtimestamp.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.PigibagTable;

/**
 * The last change-detector time seen per user (PigibagTable).
 */
public class DaoProvider {
    private final RoomDatabase database;

    public DaoProvider(RoomDatabase database) {
        this.database = database;
    }

    public void insert(PigibagTable row) {
        database.insert(row);
    }

    public boolean exists(String userId) {
        return database.exists("SELECT * FROM PigibagTable WHERE user_id = ?", userId);
    }

    public PigibagTable getByUser(String userId) {
        return database.first(PigibagTable.class, "SELECT * FROM PigibagTable WHERE user_id = ?", userId);
    }

    /**
     * Only rewrites an existing row. For a user with no row, nothing is stored.
     */
    public void updateTimestamp(String userId, String cdTimestamp) {
        database.execute("UPDATE PigibagTable SET cdtimestamp = ? WHERE user_id = ?", cdTimestamp, userId);
    }
}
