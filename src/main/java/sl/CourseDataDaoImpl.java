/*
 * Wraps one RoomDatabase for the CourseDataTable cache. clear empties the table with a single
 * statement. toCourseDataTable turns the cursor's current row into an entity through
 * database.read. insertionAdapter is built on the same database.
 */
package sl;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.elranex.android.table.CourseDataTable;

/**
 * The cached home course lists (CourseDataTable). Most callers run their own queries on database.
 */
public class CourseDataDaoImpl {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CourseDataTable> insertionAdapter;

    public CourseDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<>(database);
    }

    /**
     * The DELETE has no WHERE clause, so every cached row goes, whichever list it belongs to.
     */
    public void clear() {
        database.execute("DELETE FROM CourseDataTable");
    }

    public CourseDataTable toCourseDataTable(Cursor cursor) {
        return database.read(cursor, CourseDataTable.class);
    }
}
