// Stand-in for androidx.room.RoomDatabase (AndroidX Room runtime) on the platform's SQLiteOpenHelper,
// with the entity mapping Room's generated code does: one table per entity class, named after it,
// one column per field (int, long and boolean as INTEGER, double and float as REAL, String as TEXT,
// any other type as Gson JSON text), and an int field auto_id or autoid as the auto-increment key.
// The minified names (c, g, j, k, l) that some callers use stand beside the real ones; c is also
// the open helper field (mOpenHelper).
package androidx.room;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public abstract class RoomDatabase {
    private static final Gson GSON = new Gson();
    public final FrameworkSQLiteOpenHelper c;
    private final Class<?>[] entities;

    protected RoomDatabase(Context context, String name, Class<?>... entities) {
        this.entities = entities;
        // The schema version is fixed at 1, so an existing file keeps its old tables when entities
        // change; Room instead checks a stored schema identity hash and needs a migration.
        c = new FrameworkSQLiteOpenHelper(new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> entity : entities) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + entity.getSimpleName() + "` (");
                    for (Field field : columns(entity)) {
                        Class<?> type = field.getType();
                        // Primitive columns get no NOT NULL here, and boxed Double and Float
                        // become TEXT, where Room's generated schema uses NOT NULL and REAL.
                        sql.append('`').append(field.getName()).append("` ").append(isKey(field) ? "INTEGER PRIMARY KEY AUTOINCREMENT"
                                : type == int.class || type == long.class || type == boolean.class || type == Integer.class || type == Long.class || type == Boolean.class ? "INTEGER"
                                : type == double.class || type == float.class ? "REAL" : "TEXT").append(',');
                    }
                    sql.setCharAt(sql.length() - 1, ')');
                    db.execSQL(sql.toString());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    private static List<Field> columns(Class<?> entity) {
        List<Field> fields = new ArrayList<>();
        for (Field field : entity.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isKey(Field field) {
        return field.getType() == int.class && (field.getName().equals("auto_id") || field.getName().equals("autoid"));
    }

    public FrameworkSQLiteOpenHelper getOpenHelper() {
        return c;
    }

    /** Deletes every row of every entity table. */
    public void clearAllTables() {
        // Deletes table by table outside a transaction, unlike Room, which wraps the deletes in
        // one and then vacuums.
        SQLiteDatabase db = c.delegate.getWritableDatabase();
        for (Class<?> entity : entities) {
            db.delete("`" + entity.getSimpleName() + "`", null, null);
        }
    }

    public boolean isOpen() {
        // Opens the database if needed and so reports true; Room's isOpen returns false until the
        // database has been opened.
        return c.delegate.getWritableDatabase().isOpen();
    }

    public boolean j() {
        return isOpen();
    }

    public void beginTransaction() {
        c.delegate.getWritableDatabase().beginTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void setTransactionSuccessful() {
        c.delegate.getWritableDatabase().setTransactionSuccessful();
    }

    public void l() {
        setTransactionSuccessful();
    }

    public void endTransaction() {
        c.delegate.getWritableDatabase().endTransaction();
    }

    public void g() {
        endTransaction();
    }

    public FrameworkSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(c.delegate.getWritableDatabase().compileStatement(sql));
    }

    /**
     * No main-thread check is made here; Room throws by default when queried on the main thread.
     */
    public Cursor query(String sql, Object[] args) {
        return c.delegate.getWritableDatabase().rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) {
                DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        List<String> args = new ArrayList<>();
        query.bindTo(new SupportSQLiteProgram() {
            @Override
            public void bindNull(int index) {
                args.add(null);
            }

            @Override
            public void bindString(int index, String value) {
                args.add(value);
            }
        });
        // The cancellation signal is ignored, unlike Room, which passes it on to the query.
        return query(query.getSql(), args.toArray());
    }

    public Cursor k(SupportSQLiteQuery query, CancellationSignal signal) {
        return query(query, signal);
    }

    public long insert(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                Object value = field.get(entity);
                String column = "`" + field.getName() + "`";
                if (isKey(field) && (int) value == 0) {
                    continue;
                }
                if (value == null || value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Number) {
                    values.put(column, value.toString());
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    values.put(column, GSON.toJson(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return c.delegate.getWritableDatabase().insertOrThrow("`" + entity.getClass().getSimpleName() + "`", null, values);
    }

    public <T> T read(Cursor cursor, Class<T> entity) {
        try {
            T row = entity.getDeclaredConstructor().newInstance();
            for (Field field : columns(entity)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(row, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(row, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(row, cursor.getInt(index) != 0);
                } else if (type == double.class) {
                    field.set(row, cursor.getDouble(index));
                } else if (type == float.class) {
                    field.set(row, cursor.getFloat(index));
                } else if (type == String.class) {
                    field.set(row, cursor.getString(index));
                } else {
                    field.set(row, GSON.fromJson(cursor.getString(index), field.getGenericType()));
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> List<T> list(Class<T> entity, String sql, Object... args) {
        try (Cursor cursor = query(sql, args)) {
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(read(cursor, entity));
            }
            return rows;
        }
    }

    public <T> T first(Class<T> entity, String sql, Object... args) {
        List<T> rows = list(entity, sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<String> strings(String sql, Object... args) {
        try (Cursor cursor = query(sql, args)) {
            List<String> values = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
            return values;
        }
    }

    public boolean exists(String sql, Object... args) {
        try (Cursor cursor = query("SELECT EXISTS(" + sql + ")", args)) {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    public void execute(String sql, Object... args) {
        c.delegate.getWritableDatabase().execSQL(sql, args);
    }
}
