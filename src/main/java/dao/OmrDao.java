/*
 * Holds sheets queued for upload. hasOmrToSubmit checks for any row, getOmrToSubmit reads them
 * all, and deleteAll empties the queue.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.OmrSubmitTable;

import java.util.List;

/**
 * OMR sheets waiting to be submitted (OmrSubmitTable).
 */
public class OmrDao {
    private final RoomDatabase database;

    public OmrDao(RoomDatabase database) {
        this.database = database;
    }

    public boolean hasOmrToSubmit() {
        return database.exists("SELECT * FROM OmrSubmitTable");
    }

    public List<OmrSubmitTable> getOmrToSubmit() {
        return database.list(OmrSubmitTable.class, "SELECT * FROM OmrSubmitTable");
    }

    public void deleteAll() {
        // Removes every row, including any row added after getOmrToSubmit was read.
        database.execute("DELETE FROM OmrSubmitTable");
    }
}
