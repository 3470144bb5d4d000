package storage.migration

import lambdas.LambdaBase

class MigrateSharedPreferenceDoneLog(val owner: DatabaseMigrationHandler) : LambdaBase(0), Function0<Any> {
  /**
   * Log text supplier; the owner's tag is read at invoke time.
   */
  public final override operator fun invoke(): Any = owner.tag + " migrateSharedPreference() : Shared preference migration completed"
}
