package storage.migration

import lambdas.LambdaBase

class MigrateDatabaseLog(val owner: DatabaseMigrationHandler) : LambdaBase(0), Function0<Any> {
  /**
   * Supplier of the log text, evaluated each time it is invoked.
   */
  public final override operator fun invoke(): Any = owner.tag + " migrateDatabase():"
}
