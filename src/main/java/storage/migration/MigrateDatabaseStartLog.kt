package storage.migration

import lambdas.LambdaBase

class MigrateDatabaseStartLog(val owner: DatabaseMigrationHandler) : LambdaBase(0), Function0<Any> {
  /**
   * Log text supplier; the message is built only when invoked.
   */
  public final override operator fun invoke(): Any = owner.tag + " migrateDatabase() : will migrate Database"
}
