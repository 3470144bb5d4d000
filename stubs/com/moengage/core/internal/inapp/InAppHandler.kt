// Stands in for MoEngage's InAppHandler: what the core asks of the in-app module.
package com.moengage.core.internal.inapp

import android.content.Context
import app.privacy.SdkInstance
import app.storage.DbAdapter

interface InAppHandler {
    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    )
}
