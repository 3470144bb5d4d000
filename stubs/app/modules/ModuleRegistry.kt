// Stands in for the push/analytics SDK's card module manager (renamed ModuleRegistry) and the
// handler it holds of the card module: the handler stays null, as the app has no card module.
package app.modules

import android.content.Context
import app.privacy.SdkInstance
import app.storage.DbAdapter

interface CardHandler {
    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    )
}

object ModuleRegistry {
    val moduleLifecycle: CardHandler? = null
}
