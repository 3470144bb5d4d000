package dao;

import androidx.room.RoomDatabase;

import com.elranex.android.table.TestTable;

import java.util.List;

/**
 * Test results kept on the device (TestTable) until the server has them.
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

    public void clearResult(String userId, String testId) {
        database.execute("DELETE FROM TestTable WHERE user_id = ? AND test_id = ?", userId, testId);
    }
}
