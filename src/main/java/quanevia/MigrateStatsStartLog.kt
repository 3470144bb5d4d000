package quanevia

import functions.LambdaBase

class MigrateStatsStartLog(val migrator: QuaneViaHelper) : LambdaBase(0),
    () -> Any {
    /**
     * Builds the message only when invoked, prefixed with the migrator's tag.
     */
    override fun invoke(): Any = "${migrator.tag} migrateInAppStatsTable() : will migrate data"
}
