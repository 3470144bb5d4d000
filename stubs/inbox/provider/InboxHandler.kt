// Stands in for MoEngage's InboxHandler (renamed): what the core asks of the inbox module.
package inbox.provider

import android.content.Context
import app.privacy.SdkInstance
import app.storage.DbAdapter

interface InboxHandler {
    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    )
}
