/*
 * Reads and writes per-user paging rows through the shared database helper. exists and find look a
 * row up, insert adds one, and update changes its page and status in place.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.HomeApiStatusTable;

/**
 * The paging state of each home list (HomeApiStatusTable), keyed by user and main id.
 */
public class ApiStatusDao {
    private final RoomDatabase database;

    public ApiStatusDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(HomeApiStatusTable status) {
        database.insert(status);
    }

    /**
     * Takes userId first, while find and update take mainId first. Arguments are bound in the
     * order given.
     */
    public boolean exists(String userId, String mainId) {
        return database.exists("SELECT * FROM HomeApiStatusTable WHERE user_id = ? AND main_id = ?", userId, mainId);
    }

    public HomeApiStatusTable find(String mainId, String userId) {
        return database.first(HomeApiStatusTable.class, "SELECT * FROM HomeApiStatusTable WHERE main_id = ? AND user_id = ?", mainId, userId);
    }

    /**
     * Changes only an existing row. With no match nothing is written, so insert must come first.
     */
    public void update(String page, String status, String mainId, String userId) {
        database.execute("UPDATE HomeApiStatusTable SET page = ?, status = ? WHERE main_id = ? AND user_id = ?", page, status, mainId, userId);
    }

    /**
     * Empties the table for every user.
     */
    public void clear() {
        database.execute("DELETE FROM HomeApiStatusTable");
    }
}
