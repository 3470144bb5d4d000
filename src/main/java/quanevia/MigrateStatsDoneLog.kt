/*
 * Builds the tagged log message saying the stats table migration completed.
 */
package quanevia

import kotlin.jvm.internal.Lambda

class MigrateStatsDoneLog(val migrator: QuaneViaHelper) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any = "${migrator.tag} migrateInAppStatsTable() : migration completed"
}
