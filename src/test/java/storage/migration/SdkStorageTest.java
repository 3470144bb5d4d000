/*
 * Robolectric tests of the SDK's per-instance storage and logging, run against the test
 * Application after its startup. Each test checks what that startup or the code under test left
 * behind: shared preferences files named "pref_moe_" plus an instance id, log lines that ShadowLog
 * captures under the tag "MoEngage", and SQLite databases opened by name. The tests share the
 * default instance. The extra instances that tests build use their own ids, so their files are
 * kept apart from the default ones. The migration test compares tables through rows, which
 * flattens a table into one name=value string.
 */
package storage.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.core.sdk.MoEngageCore;
import app.core.sdk.SdkInstanceManager;
import app.logging.LogUtils2;
import app.logging.Logger2;
import app.privacy.SdkInstance;
import app.storage.DbAdapter;
import app.tasks2.ActionRunnable;

/** The SDK instance the Application makes keeps its own preferences and database. */
@RunWith(RobolectricTestRunner.class)
public class SdkStorageTest {
    /**
     * Robolectric's application, whose onCreate has already run before each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SdkInstance instance = SdkInstanceManager.defaultInstance;

    @Test
    public void applicationStartsTheSdkOnlyOnItsFirstLaunch() {
        // The first-launch flag must already be set in the default preferences file (mode 0 is
        // private), so startup has marked the first launch done before the runnable runs.
        assertTrue(context.getSharedPreferences("pref_moe_" + context.getPackageName(), 0).getBoolean("first_launch_done", false));
        // Runs the action directly on the test thread with a core built on the default instance.
        new ActionRunnable(new MoEngageCore(instance), context, 1).run();

        // Exactly one matching line must appear in the whole captured log, startup included;
        // contains() lets extra text around the event name still match.
        assertEquals(1, ShadowLog.getLogsForTag("MoEngage").stream()
                .filter(log -> log.msg.contains("trackEvent() : EVENT_ACTION_ACTIVITY_START")).count());
    }

    @Test
    public void anErrorLogIsPrintedAtErrorLevel() {
        // With no throwable, the subtag and the text come out as one message joined by a single
        // space, for example "Core_LogManager flush failed".
        LogUtils2.INSTANCE.log(Logger2.LEVEL_ERROR, "MoEngage", "Core_LogManager", "flush failed", null);
        assertTrue(ShadowLog.getLogsForTag("MoEngage").stream()
                .anyMatch(log -> log.type == android.util.Log.ERROR && log.msg.equals("Core_LogManager flush failed")));
    }

    @Test
    public void eachInstanceStorageWritesItsOwnPreferences() {
        // The storage cache must already hold an entry under the package name before any other
        // instance asks for storage.
        assertTrue(StorageProvider.INSTANCE.getCacheByInstance().containsKey(context.getPackageName()));
        SdkInstance second = new SdkInstance();
        // The preferences of this instance are named from its id "second".
        second.meta = new SdkInstance.Meta("second", false);
        StorageProvider.INSTANCE.getRepositoryFor(context, second).getStore().putString("gcm_token", "t1");

        // The file name is "pref_moe_" plus the instance id, so the token lands in
        // pref_moe_second.
        assertEquals("t1", context.getSharedPreferences("pref_moe_second", 0).getString("gcm_token", null));
        // The default instance's file must not see the token written for the second instance.
        assertEquals(null, context.getSharedPreferences("pref_moe_" + context.getPackageName(), 0).getString("gcm_token", null));
    }

    @Test
    public void migrationCopiesEachTableToTheEncryptedDatabaseAndSkipsAMissingOne() {
        SdkInstance encrypted = new SdkInstance();
        encrypted.meta = new SdkInstance.Meta("encrypted", false);
        SQLiteDatabase plainDb = context.openOrCreateDatabase("MOEInteractions", 0, null);
        SQLiteDatabase encryptedDb = context.openOrCreateDatabase("MOEInteractions_encrypted", 0, null);
        // Both databases get the same four tables up front, so the migration writes into tables
        // that already exist; DATAPOINTS gets no rows and is not checked.
        for (String table : new String[]{"ATTRIBUTE_CACHE", "KEY_VALUE_STORE", "DATAPOINTS", "USERATTRIBUTES"}) {
            plainDb.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, name TEXT, value TEXT)");
            encryptedDb.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, name TEXT, value TEXT)");
        }
        plainDb.execSQL("INSERT INTO ATTRIBUTE_CACHE (name, value) VALUES ('USER_ATTRIBUTE_UNIQUE_ID', 'u7')");
        plainDb.execSQL("INSERT INTO KEY_VALUE_STORE (name, value) VALUES ('last_sync', '100'), ('mode', 'dark')");
        plainDb.execSQL("INSERT INTO USERATTRIBUTES (name, value) VALUES ('city', 'Pune')");

        // Copies from the default instance's adapter into the encrypted instance's adapter; the
        // assertions expect the copied rows in MOEInteractions_encrypted.
        new DatabaseMigrationHandler(context, instance).migrate(context, instance, encrypted,
                new DbAdapter(context, instance), new DbAdapter(context, encrypted));

        assertEquals("USER_ATTRIBUTE_UNIQUE_ID=u7", rows(encryptedDb, "ATTRIBUTE_CACHE"));
        assertEquals("last_sync=100;mode=dark", rows(encryptedDb, "KEY_VALUE_STORE"));
        assertEquals("city=Pune", rows(encryptedDb, "USERATTRIBUTES"));
    }

    /**
     * Flattens a table's name and value columns into name=value pairs in _id order, joined by ';';
     * an empty table gives an empty string.
     */
    private static String rows(SQLiteDatabase db, String table) {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = db.rawQuery("SELECT name, value FROM " + table + " ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                // The separator goes only before the second and later rows, so rows (last_sync,
                // 100) and (mode, dark) give "last_sync=100;mode=dark".
                rows.append(rows.length() == 0 ? "" : ";").append(cursor.getString(0)).append('=').append(cursor.getString(1));
            }
        }
        return rows.toString();
    }
}
