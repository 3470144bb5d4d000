// Stands in for MoEngage's time helpers (renamed).
package app.core.log

object TimeUtils {
    @JvmStatic
    fun currentMillis(): Long = System.currentTimeMillis()

    // The current time in ISO 8601 form (UTC), as the SDK's remote logs carry it.
    @JvmStatic
    fun currentIsoTime(): String {
        val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
        format.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return format.format(java.util.Date())
    }

    @JvmStatic
    fun toMillis(seconds: Long): Long = seconds * 1000
}
