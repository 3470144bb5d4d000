/*
 * Reads one user's master categories and clears the table.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.MasterCat;

import java.util.List;

/**
 * The master categories of the feed (MasterCat).
 */
public class MasterCatDao {
    private final RoomDatabase database;

    public MasterCatDao(RoomDatabase database) {
        this.database = database;
    }

    public List<MasterCat> getMasterCats(String userId) {
        return database.list(MasterCat.class, "SELECT * FROM MasterCat WHERE user_id = ?", userId);
    }

    public void clear() {
        // Deletes the rows of all users, even though reads are per user.
        database.execute("DELETE FROM MasterCat");
    }
}
