package quanevia

import functions.LambdaBase

class MigrateV3DoneLog(val migrator: QuaneViaHelper) : LambdaBase(0),
    () -> Any {
    /**
     * Builds the completion message only when invoked, prefixed with the migrator's tag.
     */
    override fun invoke(): Any = "${migrator.tag} migrateInAppV3Table() : migration completed"
}
