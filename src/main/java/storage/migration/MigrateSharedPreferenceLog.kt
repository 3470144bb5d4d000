package storage.migration

import lambdas.LambdaBase

class MigrateSharedPreferenceLog(val owner: DatabaseMigrationHandler) : LambdaBase(0), Function0<Any> {
  /**
   * Built on each invoke from the owner's tag; no other state is read.
   */
  public final override operator fun invoke(): Any = owner.tag + " migrateSharedPreference():"
}
