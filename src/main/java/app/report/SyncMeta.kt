/*
 * Describes a scheduled sync by id, interval, type and optional extras; @JvmOverloads lets Java
 * callers omit extras.
 */
package app.report

import android.os.PersistableBundle

internal class SyncMeta @JvmOverloads constructor(val id: Int, val syncInterval: Long, val syncType: String, val extras: PersistableBundle? = null) {
    override fun toString(): String =
        "SyncMeta(id=$id, syncInterval=$syncInterval, syncType='$syncType', extras=$extras)"
}
