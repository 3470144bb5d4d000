/*
 * Builds the tagged log message for a failed stats table migration.
 */
package quanevia

import kotlin.jvm.internal.Lambda

class MigrateStatsErrorLog(val migrator: QuaneViaHelper) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any = "${migrator.tag} migrateInAppStatsTable() : "
}
