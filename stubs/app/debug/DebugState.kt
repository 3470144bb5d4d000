// Stands in for MoEngage's debug-build flag (renamed): the SDK sets it at its start, which never
// runs here, so logs follow the LogConfig alone.
package app.debug

object DebugState {
    @JvmField
    var isDebugEnabled = false
}
