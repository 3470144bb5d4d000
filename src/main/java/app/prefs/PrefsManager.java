/*
 * Keeps one SharedPreferences file behind a lazily built instance. Its string and boolean
 * accessors write synchronously through a single shared editor.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.google.gson.Gson;

/**
 * The app's preferences, one file for the whole process; the signed-in user is kept as JSON.
 */
public class PrefsManager {
    private static PrefsManager instance;
    private final Context context;
    public final SharedPreferences prefs;
    /**
     * prefs, preferences and sharedPreferences all refer to one and the same object.
     */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    private PrefsManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
        editor = prefs.edit();
    }

    public static synchronized PrefsManager getInstance() {
        // The instance is also rebuilt when MakeMyExam.appContext is a different object from the
        // one it was made with.
        if (instance == null || instance.context != MakeMyExam.appContext) {
            instance = new PrefsManager(MakeMyExam.appContext);
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes before returning, on the calling thread. Keys that were never written read
        // back as "" from getString.
        editor.putString(key, value).commit();
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public void saveUser(Object user) {
        putString("user", new Gson().toJson(user));
    }

    /** The signed-in user, or null when nobody has signed in. */
    public Data getUser() {
        String json = prefs.getString("user", null);
        // Reads the same "user" key that saveUser writes. A user saved as null is stored as the
        // JSON text null and reads back as null.
        return json == null ? null : new Gson().fromJson(json, Data.class);
    }
}
