/*
 * Immutable key and value pair with its own id and time.
 */
package app.inbox

class KeyValueEntry(
    val id: Long,
    val key: String,
    val value: String,
    val time: Long
)
