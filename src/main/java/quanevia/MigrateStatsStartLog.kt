/*
 * Builds the tagged log message saying stats table migration will start.
 */
package quanevia

import kotlin.jvm.internal.Lambda

class MigrateStatsStartLog(val migrator: QuaneViaHelper) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any = "${migrator.tag} migrateInAppStatsTable() : will migrate data"
}
