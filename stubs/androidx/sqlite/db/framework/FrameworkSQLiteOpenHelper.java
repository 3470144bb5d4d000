// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (AndroidX SQLite): Room's open
// helper over the platform's SQLiteOpenHelper.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper {
    public final SQLiteOpenHelper delegate;

    /**
     * The library's constructor instead takes a context, name and callback and builds the helper.
     */
    public FrameworkSQLiteOpenHelper(SQLiteOpenHelper delegate) {
        this.delegate = delegate;
    }

    public FrameworkSQLiteDatabase getWritableDatabase() {
        return new FrameworkSQLiteDatabase(delegate.getWritableDatabase());
    }

    public FrameworkSQLiteDatabase getReadableDatabase() {
        return new FrameworkSQLiteDatabase(delegate.getReadableDatabase());
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
