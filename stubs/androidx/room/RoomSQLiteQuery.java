// Stand-in for androidx.room.RoomSQLiteQuery (AndroidX Room runtime): a query with its arguments
// bound by position. The minified names (d, g, h, i) that some callers use stand beside the real ones.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class RoomSQLiteQuery implements SupportSQLiteQuery {
    private final String sql;
    private final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public static RoomSQLiteQuery d(String sql, int argCount) {
        return acquire(sql, argCount);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void g(int index) {
        bindNull(index);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void h(int index, String value) {
        bindString(index, value);
    }

    public void release() {
    }

    public void i() {
        release();
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }
}
