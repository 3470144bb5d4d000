/*
 * Exposes every settings row at once, with no filter by user or key.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.ConfigTable;

import java.util.List;

/**
 * The app settings (ConfigTable).
 */
public class ConfigDao {
    private final RoomDatabase database;

    public ConfigDao(RoomDatabase database) {
        this.database = database;
    }

    public List<ConfigTable> getAll() {
        return database.list(ConfigTable.class, "SELECT * FROM ConfigTable");
    }
}
