package app.migration

import android.content.Context
import app.privacy.SdkInstance
import app.storage.DbAdapter

/**
 * Holds the unencrypted and encrypted database adapters and a migrator for each SDK instance.
 */
internal class DatabaseMigrationHelper(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {

    /**
     * The migration log classes read this tag and prefix it to every message.
     */
    val logTag = "PushBase_6.9.1_DatabaseMigrationHelper"

    /**
     * Each migrator is built with its own SdkInstance, one for unencrypted and one for encrypted.
     */
    private val unencryptedMigrator: CourseVideoFragment = CourseVideoFragment(context, unencryptedSdkInstance)
    private val encryptedMigrator: CourseVideoFragment = CourseVideoFragment(context, encryptedSdkInstance)

}
