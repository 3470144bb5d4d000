/*
 * Copies the SDK's stored tables from an unencrypted database into an encrypted one, then passes
 * both databases to optional feature handlers so each can move its own data. migrate builds one
 * MigrationContext from its five arguments. For each row, its marshalling helper turns the cursor
 * row into an entity and its content-values helper turns that entity back into values for an
 * insert. Tables go in a fixed order: attribute cache, key-value store, datapoints, batch data,
 * user attributes. Each table runs in its own try block, so a failure is logged and the next table
 * still runs. Source rows are only read here, never deleted.
 */
package storage.migration

import android.content.Context
import app.modules.ModuleRegistry
import app.privacy.SdkInstance
import app.rtt.RttHandlerLoader
import com.moengage.core.internal.push.PushManager
import app.storage.DbAdapter
import inapp.InAppSecurity
import inbox.provider.InboxHandlerHolder
import repository.QueryParams
import storage.AttributeMigrationCloseLog
import storage.AttributeMigrationEndLog
import storage.AttributeMigrationFailureLog
import storage.AttributeMigrationStartLog
import storage.BatchDataMigrationEndLog
import storage.BatchDataMigrationFailureLog
import storage.BatchDataMigrationStartLog
import storage.DataPointMigrationEndLog
import storage.DataPointMigrationFailureLog
import storage.DataPointMigrationStartLog
import storage.KeyValueMigrationEndLog
import storage.KeyValueMigrationFailureLog
import storage.KeyValueMigrationStartLog
import storage.MigrationContext
import storage.UserAttributeMigrationEndLog
import storage.UserAttributeMigrationFailureLog
import storage.UserAttributeMigrationStartLog
import tables.AttributeCacheTable
import tables.BatchDataTable
import tables.DataPointsTable
import tables.KeyValueStoreTable
import tables.UserAttributesTable

/**
 * Handler responsible for migrating data out of unencrypted database/preferences.
 */
class DatabaseMigrationHandler(
    val context: Context,
    val sdkInstance: SdkInstance,
) {

    /**
     * Prefix read by the Migrate*Log message builders in this package through their owner
     * reference.
     */
    val tag = "Core_MigrationHandler"

    /**
     * This function is responsible for migration of table data (like datapoints, keyValue,
     * batchData, attribute data etc) to a single encrypted database. It also calls the
     * registered modules of the SDK to perform their own migration.
     *
     *
     * @param context Context
     * @param unencryptedSdkInstance unencrypted [SdkInstance]
     * @param encryptedSdkInstance encrypted [SdkInstance]
     */
    @Suppress("LongMethod")
    fun migrate(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter

    ) {
        // Bundles both instances and both adapters so every helper and log builder below reads
        // from one object; all logging goes through the unencrypted instance's logger, not the
        // encrypted one.
        val migrationContext = MigrationContext(
            context = context,
            unencryptedSdkInstance = unencryptedSdkInstance,
            encryptedSdkInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter
        )

        // Migrate Attributes
        try {
            migrationContext.unencryptedSdkInstance.logger.log(message = AttributeMigrationStartLog(migrationContext))
            // A null cursor skips the block, and the end log is still written. use closes the
            // cursor even when an insert throws, and the catch then logs the failure. Rows
            // inserted before the throw stay in the encrypted table, since nothing here rolls them
            // back.
            migrationContext.unencryptedDbAdapter.query(
                "ATTRIBUTE_CACHE",
                QueryParams(AttributeCacheTable.columns, null)
            )?.use {
                // An empty result makes moveToFirst return false, so the loop never runs; without
                // this check the first read would come from position -1 and throw.
                if (it.moveToFirst().not()) return@use

                // A do-while fits because the cursor already sits on the first row; moveToNext
                // returns false after the last row and ends the loop.
                do {
                    val attributeCache = migrationContext.marshallingHelper.attributeCacheFromCursor(it)
                    migrationContext.encryptedDbAdapter.insert(
                        "ATTRIBUTE_CACHE",
                        migrationContext.contentValuesHelper.attributeCacheValues(attributeCache)
                    )
                } while (it.moveToNext())
            }
            // Also logged when the query returned null or no rows, so this end log does not mean
            // any row was copied.
            migrationContext.unencryptedSdkInstance.logger.log(message = AttributeMigrationEndLog(migrationContext))
        } catch (e: Throwable) {
            migrationContext.unencryptedSdkInstance.logger.log(1, e, AttributeMigrationFailureLog(migrationContext))
        } finally {
            // Only this table has a finally step, so its close log appears on both success and
            // failure; the later tables log only start, then end or failure.
            migrationContext.unencryptedSdkInstance.logger.log(message = AttributeMigrationCloseLog(migrationContext))
        }


        // Migrate Key-value
        try {
            migrationContext.unencryptedSdkInstance.logger.log(message = KeyValueMigrationStartLog(migrationContext))
            migrationContext.unencryptedDbAdapter.query(
                "KEY_VALUE_STORE",
                QueryParams(KeyValueStoreTable.columns, null)
            )?.use {
                if (it.moveToFirst().not()) return@use

                do {
                    val keyValueEntity = migrationContext.marshallingHelper.keyValueFromCursor(it)
                    migrationContext.encryptedDbAdapter.insert(
                        "KEY_VALUE_STORE",
                        migrationContext.contentValuesHelper.keyValueValues(keyValueEntity)
                    )
                } while (it.moveToNext())
            }
            migrationContext.unencryptedSdkInstance.logger.log(message = KeyValueMigrationEndLog(migrationContext))
        } catch (e: Throwable) {
            // The failure is logged and swallowed; migration moves on to datapoints, keeping
            // whatever key-value rows were already copied.
            migrationContext.unencryptedSdkInstance.logger.log(1, e, KeyValueMigrationFailureLog(migrationContext))
        }


        // Datapoints
        try {
            migrationContext.unencryptedSdkInstance.logger.log(message = DataPointMigrationStartLog(migrationContext))
            migrationContext.unencryptedDbAdapter.query(
                "DATAPOINTS",
                QueryParams(DataPointsTable.columns, null)
            )?.use {
                if (it.moveToFirst().not()) return@use

                do {
                    // Converts and inserts in one expression, cursor to entity to content values,
                    // with no filtering or deduplication on the way.
                    migrationContext.encryptedDbAdapter.insert(
                        "DATAPOINTS",
                        migrationContext.contentValuesHelper.dataPointValues(
                            migrationContext.marshallingHelper.dataPointFromCursor(it)
                        )
                    )
                } while (it.moveToNext())
            }
            migrationContext.unencryptedSdkInstance.logger.log(message = DataPointMigrationEndLog(migrationContext))
        } catch (e: Throwable) {
            migrationContext.unencryptedSdkInstance.logger.log(1, e, DataPointMigrationFailureLog(migrationContext))
        }

        // Batch Data
        try {
            migrationContext.unencryptedSdkInstance.logger.log(message = BatchDataMigrationStartLog(migrationContext))
            migrationContext.unencryptedDbAdapter.query(
                "BATCH_DATA",
                QueryParams(BatchDataTable.columns, null)
            )?.use {
                if (it.moveToFirst().not()) return@use
                do {
                    migrationContext.encryptedDbAdapter.insert(
                        "BATCH_DATA",
                        migrationContext.contentValuesHelper.batchDataValues(
                            migrationContext.marshallingHelper.batchDataFromCursor(it)
                        )
                    )
                } while (it.moveToNext())
            }
            migrationContext.unencryptedSdkInstance.logger.log(message = BatchDataMigrationEndLog(migrationContext))
        } catch (e: Throwable) {
            migrationContext.unencryptedSdkInstance.logger.log(1, e, BatchDataMigrationFailureLog(migrationContext))
        }

        // User attributes
        try {
            migrationContext.unencryptedSdkInstance.logger.log(message = UserAttributeMigrationStartLog(migrationContext))
            migrationContext.unencryptedDbAdapter.query(
                "USERATTRIBUTES",
                QueryParams(UserAttributesTable.columns, null)
            )?.use {
                if (it.moveToFirst().not()) return@use
                do {
                    // Same cursor-to-entity-to-values path as the other tables, with the values
                    // held in a local before the insert.
                    val userAttribute = migrationContext.marshallingHelper.userAttributeFromCursor(it)
                    val values = migrationContext.contentValuesHelper.userAttributeValues(userAttribute)
                    migrationContext.encryptedDbAdapter.insert(
                        "USERATTRIBUTES",
                        values
                    )
                } while (it.moveToNext())
            }
            migrationContext.unencryptedSdkInstance.logger.log(message = UserAttributeMigrationEndLog(migrationContext))
        } catch (e: Throwable) {
            migrationContext.unencryptedSdkInstance.logger.log(1, e, UserAttributeMigrationFailureLog(migrationContext))
        }

        // other migration tasks (to be done by modules of the SDK)
        ModuleRegistry.moduleLifecycle?.onDatabaseMigration(
            context = context,
            unencryptedSdkInstance = unencryptedSdkInstance,
            encryptedSdkInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter
        )
        // The hooks start only after all five table copies have been tried, in a fixed order:
        // module lifecycle, in-app, inbox, push, then rtt. Each is skipped when its handler
        // reference is null. None is wrapped in a try here, so an exception from one leaves
        // migrate, and the hooks after it do not run.
        InAppSecurity.handler?.onDatabaseMigration(
            context = context,
            unencryptedSdkInstance = unencryptedSdkInstance,
            encryptedSdkInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter
        )
        // Null when InboxHandlerHolder could not load its implementation, and in that case no
        // inbox data is migrated.
        InboxHandlerHolder.inboxHandler?.onDatabaseMigration(
            context = context,
            unencryptedSdkInstance = unencryptedSdkInstance,
            encryptedSdkInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter
        )
        // Reached only if the inbox hook returned normally; it gets the same five arguments.
        PushManager.b?.onDatabaseMigration(
            context = context,
            unencryptedSdkInstance = unencryptedSdkInstance,
            encryptedSdkInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter
        )
        // Last step of migrate, which returns nothing, so callers learn of per-table failures only
        // through the logs.
        RttHandlerLoader.rttHandler?.onDatabaseMigration(
            context = context,
            unencryptedSdkInstance = unencryptedSdkInstance,
            encryptedSdkInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter
        )
    }
}
