// Stands in for Google's data transport SQLite event store (renamed Inspector): its database, the
// lookup of a transport context's row and the run of a callback over a cursor.
package storage2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

import encoding.StringKey;

public abstract class Inspector {
    public static final StringKey DEFAULT_ENCODING = new StringKey("proto");

    public interface InspectorCallback {
        Object apply(Object o);
    }

    public abstract SQLiteDatabase getDatabase();

    public abstract Long findContextId(SQLiteDatabase db, TransportContext transportContext);

    public static Object withCursor(Cursor cursor, InspectorCallback callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
