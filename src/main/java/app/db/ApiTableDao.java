/*
 * Runs raw SQL against the APITABLE rows through the given database, one row per user and API
 * code. The methods do not take their keys in the same order: exists takes (userId, apiCode),
 * getApi takes (apiCode, userId) and updateApi takes (version, userId, apiCode), so callers must
 * match each signature.
 */
package app.db;

import androidx.room.RoomDatabase;

import com.elranex.android.table.APITABLE;

/**
 * The change-detector rows (APITABLE): one per user and API code, with its sync times and version.
 */
public class ApiTableDao {
    private final RoomDatabase database;

    public ApiTableDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(APITABLE api) {
        database.insert(api);
    }

    /**
     * True when any row matches both keys; the row itself is not returned.
     */
    public boolean exists(String userId, String apiCode) {
        return database.exists("SELECT * FROM APITABLE WHERE user_id = ? AND apicode = ?", userId, apiCode);
    }

    public APITABLE getApi(String apiCode, String userId) {
        return database.first(APITABLE.class, "SELECT * FROM APITABLE WHERE apicode = ? AND user_id = ?", apiCode, userId);
    }

    /**
     * Rewrites the timestamp, interval and cdtimestamp together for the one user and code; the
     * version is left alone.
     */
    public void update(String apiCode, String userId, String timestamp, String interval, String cdTimestamp) {
        database.execute("UPDATE APITABLE SET timestamp = ?, interval = ?, cdtimestamp = ? WHERE apicode = ? AND user_id = ?", timestamp, interval, cdTimestamp, apiCode, userId);
    }

    /**
     * Changes only the version column.
     */
    public void updateApi(String version, String userId, String apiCode) {
        database.execute("UPDATE APITABLE SET version = ? WHERE user_id = ? AND apicode = ?", version, userId, apiCode);
    }
}
