package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.TestTable;

import java.util.List;

/**
 * Test results kept on the device (TestTable) until the server has them, and the attempts it reports.
 */
public class ResultDao {
    private final RoomDatabase database;

    public ResultDao(RoomDatabase database) {
        this.database = database;
    }

    public void insert(TestTable test) {
        database.insert(test);
    }

    public TestTable getResult(String testId, String userId) {
        return database.first(TestTable.class, "SELECT * FROM TestTable WHERE test_id = ? AND user_id = ?", testId, userId);
    }

    public boolean isResultPending(String testId, String userId) {
        return database.exists("SELECT * FROM TestTable WHERE test_id = ? AND user_id = ?", testId, userId);
    }

    public List<TestTable> getTest_data(String userId) {
        return database.list(TestTable.class, "SELECT * FROM TestTable WHERE user_id = ?", userId);
    }

    /** Records an attempt that the server reports, keeping a row already stored for it. */
    public void markAttempted(String userId, String testId) {
        database.execute("INSERT INTO TestTable (user_id, test_id, status) SELECT ?, ?, 'ATTEMPTED' WHERE NOT EXISTS (SELECT 1 FROM TestTable WHERE user_id = ? AND test_id = ?)", userId, testId, userId, testId);
    }

    public void clearResult(String userId, String testId) {
        database.execute("DELETE FROM TestTable WHERE user_id = ? AND test_id = ?", userId, testId);
    }
}
