/*
 * Exposes a MapBuilder's contents as a live entry-set view: lookups, removals and clear act
 * directly on backing, so changes show in both. Adding entries is rejected, and e, removeAll and
 * retainAll call backing.c() first.
 */
package collections

import kotlin.collections.builders.AbstractMapBuilderEntrySet
import kotlin.collections.builders.MapBuilder

internal class MapBuilderEntries<K, V>(val backing: MapBuilder<K, V>) :
    AbstractMapBuilderEntrySet<MutableMap.MutableEntry<K, V>, K, V>() {
    override val size: Int get() = backing.h

    /**
     * The view cannot insert entries; add and addAll always throw UnsupportedOperationException.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun b(element: Map.Entry<K, V>): Boolean =
        backing.e(element)

    override fun clear() {
        backing.clear()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
        backing.d(elements)

    // Removes the entry only when both key and value match.
    override fun e(element: Map.Entry<K, V>): Boolean {
        // After backing.c(), a negative index from backing.g returns false. For example, with map
        // {a=1}, the entry a=2 returns false and a stays.
        backing.c()
        val index = backing.g(element.key)

        if (index >= 0 && backing.b!![index] == element.value) {
            backing.l(index)
            return true
        }

        return false
    }

    override fun isEmpty() = backing.isEmpty()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> = MapBuilder.b_2(backing)

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.c()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.c()
        return super.retainAll(elements)
    }
}
