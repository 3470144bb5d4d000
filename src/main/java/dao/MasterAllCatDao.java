/*
 * Reads categories per user, or by a list of ids under one parent, and clears the table.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.MasteAllCatTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every category of the feed (MasteAllCatTable), with its parent and filters.
 */
public class MasterAllCatDao {
    private final RoomDatabase database;

    public MasterAllCatDao(RoomDatabase database) {
        this.database = database;
    }

    public boolean isExist(String userId) {
        return database.exists("SELECT * FROM MasteAllCatTable WHERE user_id = ?", userId);
    }

    public List<MasteAllCatTable> getAllCat(String userId) {
        return database.list(MasteAllCatTable.class, "SELECT * FROM MasteAllCatTable WHERE user_id = ?", userId);
    }

    public List<MasteAllCatTable> getMasterCategories(List<String> ids, String parentId) {
        // Copies ids into a new list so that adding parentId leaves the caller's list unchanged.
        // parentId goes last to match the final placeholder.
        List<Object> args = new ArrayList<>(ids);
        args.add(parentId);
        // Builds one placeholder per id. For example, ids [a, b] with parent p give "id IN (?,?)
        // AND parent_id = ?", bound to a, b, p. An empty list gives "IN ()".
        return database.list(MasteAllCatTable.class, "SELECT * FROM MasteAllCatTable WHERE id IN (" + String.join(",", Collections.nCopies(ids.size(), "?")) + ") AND parent_id = ?", args.toArray());
    }

    public void clear() {
        // Clears the categories of every user.
        database.execute("DELETE FROM MasteAllCatTable");
    }
}
