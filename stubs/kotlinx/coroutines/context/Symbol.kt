// Stands in for kotlinx.coroutines' internal marker symbol (kotlinx.coroutines.internal.Symbol is
// internal to the library): a named sentinel compared by identity.
package kotlinx.coroutines.context

class Symbol(@JvmField val symbol: String)
