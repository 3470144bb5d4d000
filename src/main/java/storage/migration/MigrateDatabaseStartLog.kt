/*
 * Builds, when invoked, the start message for migrateDatabase, prefixed with the owning handler's
 * tag.
 */
package storage.migration

import kotlin.jvm.internal.Lambda

class MigrateDatabaseStartLog(val owner: DatabaseMigrationHandler) : Lambda<Any>(0), Function0<Any> {
  public final override operator fun invoke(): Any = owner.tag + " migrateDatabase() : will migrate Database"
}
