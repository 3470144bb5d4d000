/*
 * Bundles three unrelated callbacks on one stored target, each casting it to its own type. The
 * database callback runs an SQL statement, then purges events with 16 or more attempts. The
 * content-provider query turns two-column rows into a name-to-value map. The token success
 * listener starts a sync when auto-init is on and none is scheduled. Which constructor was used
 * decides which callback the instance can serve.
 */
package storage2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import tokens.TokenResult;

import measurement.CounterBinder;
import measurement.MapProvider;

import com.google.android.gms.tasks.OnSuccessListener;

public class DatabaseOperation implements Inspector.InspectorCallback, MapProvider, OnSuccessListener {

    public final Object target;

    public DatabaseOperation(Object creator) {
        this.target = creator;
    }

    @Override
    public Object apply(Object arg) {
        String statement = (String) this.target;
        SQLiteDatabase db = (SQLiteDatabase) arg;
        // The stored string runs as one compiled statement, and the purge always follows in the
        // same call, so a caller of apply gets both steps.
        SQLiteStatement stmt = db.compileStatement(statement);
        stmt.execute();
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public Object queryToMap() {
        CounterBinder binder = (CounterBinder) target;
        ContentResolver resolver = binder.resolver;
        Uri uri = binder.uri;
        String[] projection = CounterBinder.PROJECTION;
        Cursor cursor = resolver.query(uri, projection, null, null, null);

        // ContentResolver.query may return null, and that case yields an empty, unmodifiable map
        // instead of an exception.
        return (cursor == null) ? Collections.emptyMap() : mapCursorToNameValues3(cursor);
    }

    private static Map mapCursorToNameValues3(Cursor cursor) {

        // Column indices of each name/value row
        final int name = 0;
        final int value = 1;
        try {
            // An empty cursor also returns the shared empty map; the finally block still closes
            // the cursor on that early return.
            final int capacity = cursor.getCount();
            if (capacity == 0) {
                return Collections.emptyMap();
            }
            final Map result;
            // Up to 256 rows use the compact ArrayMap. Larger results use a HashMap with load
            // factor 1, whose power-of-two table holds every row without resizing; for example,
            // 300 rows give a 512-slot table.
            if (capacity <= 256) {
                result = new ArrayMap(capacity);
            } else {
                result = new HashMap(capacity, 1);
            }
            String k = null;
            while (cursor.moveToNext()) {
                k = cursor.getString(name);
                String v = cursor.getString(value);
                // Duplicate names overwrite earlier rows, so the last value in cursor order wins.
                result.put(k, v);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        TokenResult tokenResult = (TokenResult) result;

        // Both the auto-init flag and a non-null held token are required before the scheduling
        // flag is looked at.
        if (firebaseMessaging.a.isFcmAutoInitEnabled() && (tokenResult.tokenHolder.get() != null)) {
            boolean syncScheduled;
            // The flag is read under the TokenResult monitor, and start(0L) is only called when it
            // was false.
            synchronized (tokenResult) {
                syncScheduled = tokenResult.syncScheduled;
            }
            if (!syncScheduled) {
                tokenResult.start(0L);
            }
        }
    }

    public DatabaseOperation(IObjectWrapper wrapper) {
        // A null wrapper throws NullPointerException with the message null reference before target
        // is set.
        Objects.requireNonNull(wrapper, "null reference");
        this.target = wrapper;
    }

    public DatabaseOperation(Field field) {
        this.target = field;
    }
}
