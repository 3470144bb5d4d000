package quanevia

import functions.LambdaBase

class MigrateV3StartLog(val migrator: QuaneViaHelper) : LambdaBase(0),
    () -> Any {
    /**
     * Builds the start message only when invoked, prefixed with the migrator's tag.
     */
    override fun invoke(): Any = "${migrator.tag} migrateInAppV3Table() : will migrate data"
}
