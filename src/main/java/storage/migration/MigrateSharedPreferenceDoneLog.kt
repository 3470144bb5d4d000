/*
 * Builds, when invoked, the completion message for shared-preference migration, prefixed with the
 * owning handler's tag.
 */
package storage.migration

import kotlin.jvm.internal.Lambda

class MigrateSharedPreferenceDoneLog(val owner: DatabaseMigrationHandler) : Lambda<Any>(0), Function0<Any> {
  public final override operator fun invoke(): Any = owner.tag + " migrateSharedPreference() : Shared preference migration completed"
}
