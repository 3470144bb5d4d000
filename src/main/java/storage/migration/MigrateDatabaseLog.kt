/*
 * Builds, when invoked, a bare migrateDatabase() label after the owning handler's tag.
 */
package storage.migration

import kotlin.jvm.internal.Lambda

class MigrateDatabaseLog(val owner: DatabaseMigrationHandler) : Lambda<Any>(0), Function0<Any> {
  public final override operator fun invoke(): Any = owner.tag + " migrateDatabase():"
}
