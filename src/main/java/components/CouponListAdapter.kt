package components

import javax.inject.Provider

/**
 * Hands a component factory the objects it depends on, by type: at once, or through a Provider
 * that is asked only when the object is needed.
 */
interface CouponListAdapter {
    fun <T> get(type: Class<T>): T

    fun <T> getLazy(type: Class<T>): Provider<T>
}
