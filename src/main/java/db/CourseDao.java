/*
 * Reads and writes the user's course rows in MycourseTable, handing each SQL string and its bound
 * arguments to the database in one call. Most statements filter by user id, and some also by batch
 * type and course id. The lastread update is built once as a SharedSQLiteStatement, which reuses
 * its compiled statement across runs.
 */
package db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.table.MycourseTable;

import java.util.List;

/**
 * The user's courses (MycourseTable). batchtype is "0" for free, "1" for paid and "2" for batch
 * courses.
 */
public class CourseDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement updateLastReadStatement;

    public CourseDao(RoomDatabase database) {
        this.database = database;
        this.updateLastReadStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Placeholders bind in order: the new lastread value, then the course id, then the
                // user id.
                return "UPDATE MycourseTable SET lastread = ? WHERE id = ? AND userid = ?";
            }
        };
    }

    public void insert(MycourseTable course) {
        database.insert(course);
    }

    public void clear() {
        // Removes the rows of every user, not only the current one.
        database.execute("DELETE FROM MycourseTable");
    }

    public boolean hasCourses(String userId) {
        return database.exists("SELECT * FROM MycourseTable WHERE userid = ?", userId);
    }

    public boolean exists(String userId, String batchType, String id) {
        return database.exists("SELECT * FROM MycourseTable WHERE userid = ? AND batchtype = ? AND id = ?", userId, batchType, id);
    }

    /**
     * The argument order differs from exists: here id comes before batchType.
     */
    public MycourseTable get(String userId, String id, String batchType) {
        return database.first(MycourseTable.class, "SELECT * FROM MycourseTable WHERE userid = ? AND id = ? AND batchtype = ?", userId, id, batchType);
    }

    public String getParentCourseName(String id) {
        List<String> titles = database.strings("SELECT title FROM MycourseTable WHERE id = ?", id);
        // Course id alone selects, across all users and batch types. The first title returned is
        // used, and null comes back when no row matches.
        return titles.isEmpty() ? null : titles.get(0);
    }

    /** A course just bought (or renewed) opens again: its lock message is cleared. */
    public void savePurchasedCourse(String id, String userId) {
        database.execute("UPDATE MycourseTable SET lock_message = ? WHERE id = ? AND userid = ?", "", id, userId);
    }

    public List<MycourseTable> getCourses(String userId, String batchType) {
        return database.list(MycourseTable.class, "SELECT * FROM MycourseTable WHERE userid = ? AND batchtype = ?", userId, batchType);
    }

    public List<CourseLockModel> getLockedCourses(String userId) {
        // Selects only id and lock_message, mapped into CourseLockModel, for every batch type the
        // user has.
        return database.list(CourseLockModel.class, "SELECT id, lock_message FROM MycourseTable WHERE userid = ?", userId);
    }
}
