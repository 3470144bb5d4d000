// Stand-in for androidx.sqlite.db.SupportSQLiteProgram (AndroidX SQLite): what query arguments are bound to.
package androidx.sqlite.db;

public interface SupportSQLiteProgram {
    void bindNull(int index);

    void bindString(int index, String value);
}
