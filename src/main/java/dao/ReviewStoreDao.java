/*
 * Reads every stored review tag into one list, with no filter.
 */
package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.TableReviewStore;

import java.util.List;

/**
 * The stored review tags (TableReviewStore).
 */
public class ReviewStoreDao {
    private final RoomDatabase database;

    public ReviewStoreDao(RoomDatabase database) {
        this.database = database;
    }

    public List<TableReviewStore> getListOfReviewStore() {
        return database.list(TableReviewStore.class, "SELECT * FROM TableReviewStore");
    }
}
