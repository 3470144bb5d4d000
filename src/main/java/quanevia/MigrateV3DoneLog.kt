/*
 * Builds the tagged log message saying the V3 table migration completed.
 */
package quanevia

import kotlin.jvm.internal.Lambda

class MigrateV3DoneLog(val migrator: QuaneViaHelper) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any = "${migrator.tag} migrateInAppV3Table() : migration completed"
}
