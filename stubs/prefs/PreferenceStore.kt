// Stands in for the push/analytics SDK's key-value store contract (renamed), which the SDK's
// SharedPreferences-backed store implements.
package prefs

interface PreferenceStore {
    fun putString(key: String, value: String)
    fun getLong(key: String, defaultValue: Long): Long
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putLong(key: String, value: Long)
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>
    fun getInt(key: String, defaultValue: Int): Int
    fun putStringSet(key: String, stringSet: Set<String>)
    fun remove(key: String)
    fun getString(key: String, defaultValue: String?): String?
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
}
