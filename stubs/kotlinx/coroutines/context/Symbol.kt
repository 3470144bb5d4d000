// Stands in for kotlinx.coroutines' internal marker symbol (kotlinx.coroutines.internal.Symbol is
// internal to the library): a sentinel compared by identity (its name is not kept).
package kotlinx.coroutines.context

class Symbol(@Suppress("UNUSED_PARAMETER") symbol: String)
