// Stands in for MoEngage's in-app module entry (InAppHandlerImpl). No in-app campaigns are kept
// here, so there is nothing to carry over on a database migration.
package com.moengage.inapp.internal

import android.content.Context
import app.privacy.SdkInstance
import app.storage.DbAdapter
import com.moengage.core.internal.inapp.InAppHandler

class InAppHandlerImpl : InAppHandler {
    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
    }
}
