/*
 * Gathers what the migration steps share: both database adapters, the encrypted SDK instance, a
 * log tag, and one MigrationStorage per SDK instance built from the same context. The unencrypted
 * SDK instance is kept only inside unencryptedStorage.
 */
package quanevia

import android.content.Context
import app.storage.DbAdapter
import app.privacy.SdkInstance

class QuaneViaHelper(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    encryptedSdkInstance: SdkInstance,
    val unencryptedDbAdapter: DbAdapter,
    val encryptedDbAdapter: DbAdapter,
) {
    val encryptedSdk = encryptedSdkInstance
    val tag = "InApp_6.8.0_DatabaseMigrationHelper"

    val unencryptedStorage =
        MigrationStorage(
            context = context,
            sdkInstance = unencryptedSdkInstance,
        )

    val encryptedStorage =
        MigrationStorage(
            context = context,
            sdkInstance = encryptedSdkInstance,
        )
}
