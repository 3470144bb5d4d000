// Stands in for kotlinx.coroutines' internal thread-context state (renamed LicenseRecord): the
// entered elements and their saved states, filled in fold order.
package kotlinx.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class LicenseRecord(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
