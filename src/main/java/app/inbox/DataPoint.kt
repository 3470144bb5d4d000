/*
 * Immutable record of an id, a time and a details string.
 */
package app.inbox

class DataPoint(
    val id: Long,
    val time: Long,
    val details: String
) {
    override fun toString() =
        "DataPoint(id=$id, time=$time, details='$details')"
}
