/*
 * Builds, when invoked, the start message for shared-preference migration, ending with a space
 * after the colon.
 */
package storage.migration

import kotlin.jvm.internal.Lambda

class MigrateSharedPreferenceStartLog(val owner: DatabaseMigrationHandler) : Lambda<Any>(0), Function0<Any> {
  public final override operator fun invoke(): Any = "${owner.tag} migrateSharedPreference() : "
}
