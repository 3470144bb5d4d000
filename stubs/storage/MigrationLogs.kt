// These stand in for the push/analytics SDK's log messages of its database migration (renamed):
// each supplies the text of one step of DatabaseMigrationHandler.migrate().
package storage

abstract class MigrationLog(private val text: String) : () -> Any {
    override fun invoke(): Any = "Core_MigrationHandler migrate() : $text"
}

class AttributeMigrationStartLog(migrationContext: MigrationContext) : MigrationLog("migrating attribute cache")

class AttributeMigrationEndLog(migrationContext: MigrationContext) : MigrationLog("attribute cache migrated")

class AttributeMigrationFailureLog(migrationContext: MigrationContext) : MigrationLog("attribute cache migration failed")

class AttributeMigrationCloseLog(migrationContext: MigrationContext) : MigrationLog("attribute cache migration done")

class KeyValueMigrationStartLog(migrationContext: MigrationContext) : MigrationLog("migrating key-value store")

class KeyValueMigrationEndLog(migrationContext: MigrationContext) : MigrationLog("key-value store migrated")

class KeyValueMigrationFailureLog(migrationContext: MigrationContext) : MigrationLog("key-value store migration failed")

class DataPointMigrationStartLog(migrationContext: MigrationContext) : MigrationLog("migrating data points")

class DataPointMigrationEndLog(migrationContext: MigrationContext) : MigrationLog("data points migrated")

class DataPointMigrationFailureLog(migrationContext: MigrationContext) : MigrationLog("data points migration failed")

class BatchDataMigrationStartLog(migrationContext: MigrationContext) : MigrationLog("migrating batch data")

class BatchDataMigrationEndLog(migrationContext: MigrationContext) : MigrationLog("batch data migrated")

class BatchDataMigrationFailureLog(migrationContext: MigrationContext) : MigrationLog("batch data migration failed")

class UserAttributeMigrationStartLog(migrationContext: MigrationContext) : MigrationLog("migrating user attributes")

class UserAttributeMigrationEndLog(migrationContext: MigrationContext) : MigrationLog("user attributes migrated")

class UserAttributeMigrationFailureLog(migrationContext: MigrationContext) : MigrationLog("user attributes migration failed")
