package quanevia

import functions.LambdaBase

class MigrateStatsDoneLog(val migrator: QuaneViaHelper) : LambdaBase(0),
    () -> Any {
    /**
     * Builds the completion message only when invoked, prefixed with the migrator's tag.
     */
    override fun invoke(): Any = "${migrator.tag} migrateInAppStatsTable() : migration completed"
}
