package callbacks

import components.CouponListAdapter

/**
 * Builds one component from the dependencies the registry hands in.
 */
interface UiCallback {
    fun createProvider(registry: CouponListAdapter): Any?
}
