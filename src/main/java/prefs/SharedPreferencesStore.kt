package prefs

import android.content.SharedPreferences

/**
 * Implementation of [PreferenceStore] that is backed by [SharedPreferences].
 *
 * This store provides a unified interface for persisting and retrieving data
 * using Android's SharedPreferences API. It handles basic types like String,
 * Int, Long, Boolean, and StringSet.
 *
 * @property preferences The underlying SharedPreferences instance, or null if
 *                       not available (in which case operations will be no-ops).
 */
class SharedPreferencesStore(val preferences: SharedPreferences?) : PreferenceStore {
    /**
     * Each write is a no-op when preferences is null and is committed with apply(), so it persists
     * asynchronously.
     */
    override fun putString(key: String, value: String) {
        preferences ?: return
        preferences.edit()
            ?.putString(key, value)
            ?.apply()
    }

    /**
     * Returns defaultValue when there is no backing preferences instance.
     */
    override fun getLong(key: String, defaultValue: Long): Long = preferences?.getLong(key, defaultValue) ?: defaultValue

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences?.getBoolean(key, defaultValue) ?: defaultValue

    override fun putLong(key: String, value: Long) {
        preferences ?: return
        preferences.edit()
            ?.putLong(key, value)
            ?.apply()
    }

    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> = preferences?.getStringSet(key, defaultValue) ?: defaultValue

    override fun getInt(key: String, defaultValue: Int): Int = preferences?.getInt(key, defaultValue) ?: defaultValue

    override fun putStringSet(key: String, stringSet: Set<String>) {
        preferences ?: return
        preferences.edit()
            ?.putStringSet(key, stringSet)
            ?.apply()
    }

    override fun remove(key: String) {
        preferences ?: return
        preferences.edit()
            ?.remove(key)
            ?.apply()
    }

    /**
     * Unlike the other getters, both the default and the result may be null.
     */
    override fun getString(key: String, defaultValue: String?): String? = preferences?.getString(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        preferences ?: return
        preferences.edit()
            ?.putBoolean(key, value)
            ?.apply()
    }

    override fun putInt(key: String, value: Int) {
        preferences ?: return
        preferences.edit()
            ?.putInt(key, value)
            ?.apply()
    }
}
