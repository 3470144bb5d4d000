// Stand-in for androidx.room.EntityInsertionAdapter (AndroidX Room runtime): inserts an entity as a
// row of its table. The minified name f that some callers use stands beside insert.
package androidx.room;

public class EntityInsertionAdapter<T> {
    private final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    public final void insert(T entity) {
        database.insert(entity);
    }

    public final void f(T entity) {
        insert(entity);
    }
}
