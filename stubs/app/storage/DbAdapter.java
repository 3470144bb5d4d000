// Stands in for MoEngage's DbAdapter (renamed): the SDK instance's own SQLite database.
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.privacy.SdkInstance;
import repository.QueryParams;

/**
 * Opens the instance's SQLite file, named by app id unless the instance is the default; it creates
 * no tables.
 */
public class DbAdapter {
    private final SQLiteOpenHelper helper;

    public DbAdapter(Context context, SdkInstance sdkInstance) {
        String name = sdkInstance.meta.isDefaultInstance ? "MOEInteractions" : "MOEInteractions_" + sdkInstance.meta.appId;
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public Cursor query(String tableName, QueryParams queryParams) {
        return helper.getReadableDatabase().query(tableName, queryParams.projection, queryParams.selection, null, null, null, null);
    }

    public long insert(String tableName, ContentValues contentValues) {
        return helper.getWritableDatabase().insert(tableName, null, contentValues);
    }
}
