// Stand-in for androidx.room.SharedSQLiteStatement (AndroidX Room runtime): one compiled statement
// reused while it is not in use. The minified names (a, c, a_4) that some callers use stand beside
// the real ones.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean a_4 = new AtomicBoolean(false);
    public FrameworkSQLiteStatement c;
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public FrameworkSQLiteStatement acquire() {
        if (!a_4.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (c == null) {
            c = database.compileStatement(createQuery());
        }
        return c;
    }

    public FrameworkSQLiteStatement a() {
        return acquire();
    }

    public void release(FrameworkSQLiteStatement statement) {
        if (statement == c) {
            a_4.set(false);
        }
    }

    public void c(FrameworkSQLiteStatement statement) {
        release(statement);
    }
}
