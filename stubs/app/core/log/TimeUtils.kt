// Stands in for MoEngage's time helpers (renamed).
package app.core.log

object TimeUtils {
    @JvmStatic
    fun currentMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun toMillis(seconds: Long): Long = seconds * 1000
}
