// Stands in for the push/analytics SDK's data accessor of one SDK instance (renamed
// PreferenceStorage): its preferences, its database and its key-value store, of which the storage
// provider only makes one per instance.
package repository

import app.storage.DbAdapter
import prefs.PreferenceStore
import storage.SpeedListener

class PreferenceStorage(preferenceStore: PreferenceStore, dbAdapter: DbAdapter, speedConfigListener: SpeedListener) {
    val store = preferenceStore
}
