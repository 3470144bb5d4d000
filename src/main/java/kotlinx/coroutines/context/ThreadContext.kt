/*
 * Applies and undoes per-thread state for the ThreadContextElement entries of a coroutine context.
 * enterThreadContext counts those elements, or takes a precomputed count or element, updates each
 * one and returns an old-state token. restoreThreadContext takes that token back and reverts the
 * updates, so each enter must be paired with a restore on the same context.
 */
package kotlinx.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

internal val countThreadElements = { count: Any?, e: CoroutineContext.Element ->
    when {
        e !is ThreadContextElement<*> -> count
        // A non-Int accumulator is the single element found so far, and a second element turns it
        // into a count of 2; three elements fold as 0, e1, 2, 3.
        count !is Int -> 2
        count == 0 -> e
        else -> count +1
    }
}

internal val findThreadElement = { found: ThreadContextElement<Any?>?, element: CoroutineContext.Element ->
    found ?: (element as? ThreadContextElement<Any?>)
}

internal val collectThreadStates: (LicenseRecord, CoroutineContext.Element) -> LicenseRecord = { result, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        val elem = element as ThreadContextElement<Any?>
        val newState = elem.updateThreadContext(result.context)
        // The index advances once per element, keeping values and elements aligned in fold order.
        val i = result.index++
        result.values[i] = newState
        result.elements[i] = elem
    }
    result
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState == noThreadElements) return
    if (oldState is LicenseRecord) {
        // restore in reverse order of entering
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        (context.fold(null, findThreadElement) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

internal fun enterThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val countOrElement = countOrElement ?: context.fold(0, countThreadElements)!!
    return when {
        // No elements means a marker that makes restoreThreadContext return at once.
        countOrElement == 0 -> noThreadElements
        countOrElement is Int -> context.fold(LicenseRecord(context, countOrElement), collectThreadStates)
        else -> {
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
