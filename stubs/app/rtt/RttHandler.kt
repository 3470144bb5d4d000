// Stands in for MoEngage's RttHandler (renamed): what the core asks of the real-time trigger module.
package app.rtt

import android.content.Context
import app.privacy.SdkInstance
import app.storage.DbAdapter

interface RttHandler {
    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    )
}
