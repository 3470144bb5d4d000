/*
 * Supplies preference stores and caches one PreferenceStorage per app id. Each one pairs a
 * preference store with a new database adapter and a SpeedListener built on that same adapter.
 * getRepositoryFor builds the storage on the first request for an app id and returns the cached
 * object after that. getStorageFor picks the preference file from the instance's encryption
 * setting.
 */
package storage.migration

import android.content.Context
import app.privacy.SdkInstance
import com.moengage.core.internal.repository.CommonStorageHelper
import app.storage.DbAdapter
import factory.StorageFactory
import prefs.PreferenceStore
import prefs.SharedPreferencesStore
import repository.PreferenceStorage
import storage.SpeedListener

internal object StorageProvider {

    var commonStorageHelper: CommonStorageHelper? = null
    /**
     * Keyed by meta.appId; entries are only ever added here, never removed.
     */
    val cacheByInstance = mutableMapOf<String, PreferenceStorage>()

    /**
     * Uses one fixed private preference file that does not depend on any SDK instance; a new
     * wrapper is returned on each call.
     */
    fun commonPreferences(context: Context): PreferenceStore {
        return SharedPreferencesStore(
            context.getSharedPreferences(
                "pref_moe_common",
                Context.MODE_PRIVATE
            )
        )
    }

    fun getRepositoryFor(context: Context, sdkInstance: SdkInstance): PreferenceStorage {
        var preferenceStorage = cacheByInstance[sdkInstance.meta.appId]
        if (preferenceStorage == null) {
            // Re-checking under the class lock means two callers for one app id that both miss the
            // first lookup still build only one PreferenceStorage and one DbAdapter.
            synchronized(StorageProvider::class.java) {
                preferenceStorage = cacheByInstance[sdkInstance.meta.appId]
                if (preferenceStorage == null) {
                    val dbAdapter = DbAdapter(context, sdkInstance)
                    preferenceStorage =
                        PreferenceStorage(
                            preferenceStore = getStorageFor(context, sdkInstance),
                            dbAdapter = dbAdapter,
                            speedConfigListener = SpeedListener(
                                context,
                                dbAdapter,
                                sdkInstance
                            )
                        )
                }
                cacheByInstance[sdkInstance.meta.appId] = preferenceStorage!!
            }
        }
        return preferenceStorage as PreferenceStorage
    }

    fun getCommonStorageFor(context: Context, sdkInstance: SdkInstance): PreferenceStore {
        return SharedPreferencesStore(StorageFactory.getSharedPreferences(context, sdkInstance.meta))
    }

    @JvmStatic
    fun getStorageFor(context: Context, sdkInstance: SdkInstance): PreferenceStore {
        // With encryption enabled, the StorageFactory preferences are used; otherwise a private
        // file named by StorageHelperUtil for this instance.
        return if (sdkInstance.remoteConfig.featureConfig.security.isEncryptionEnabled) {
            getCommonStorageFor(context, sdkInstance)
        } else {
            val preferenceName = StorageHelperUtil.getPreferenceName(sdkInstance.meta)
            SharedPreferencesStore(context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE))
        }
    }
}
