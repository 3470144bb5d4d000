// Stands in for the push/analytics SDK's log level names (renamed): the name each log level is
// sent under in the SDK's remote logs.
package app.logging

object FeedDetailBindingBase {
    val levelNames = mapOf(0 to "no_log", 1 to "error", 2 to "warn", 3 to "info", 4 to "debug", 5 to "verbose")
}
