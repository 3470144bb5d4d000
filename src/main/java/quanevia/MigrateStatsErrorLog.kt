package quanevia

import functions.LambdaBase

class MigrateStatsErrorLog(val migrator: QuaneViaHelper) : LambdaBase(0),
    () -> Any {
    /**
     * The message stops after the method name and carries no error detail.
     */
    override fun invoke(): Any = "${migrator.tag} migrateInAppStatsTable() : "
}
