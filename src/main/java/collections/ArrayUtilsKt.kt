/*
 * Typed array helpers for creating null-filled arrays, resizing by copy, and nulling single slots
 * or ranges.
 */
package collections

@Suppress("UNCHECKED_CAST")
internal fun <E> arrayOfNulls(capacity: Int): Array<E?> {
    require(capacity >= 0) { "capacity must be non-negative." }

    return kotlin.arrayOfNulls<Any>(capacity) as Array<E?>
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Array<T>.copyOfResized(newSize: Int): Array<T> {
    val result = copyOf(newSize)

    return result as Array<T>
}

internal fun <E> Array<E?>.clearAt(index: Int) {
    this[index] = null
}

/**
 * Nulls indices from fromIndex until toIndex, exclusive; an empty or inverted range changes
 * nothing.
 */
internal fun <E> Array<E?>.clearRange(fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) {
        clearAt(i)
    }
}
