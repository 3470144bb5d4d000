// Stand-in for androidx.sqlite.db.SupportSQLiteQuery (AndroidX SQLite): a query with its bound arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram program);
}
