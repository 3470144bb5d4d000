// Stands in for the push/analytics SDK's job runnable (minified, picked by index) that fetches
// the device id from the SDK's server; there is no server here, so the job does nothing.
package app.dispatch

class IndexedRunnable(val target: Any, val index: Int) : Runnable {
    override fun run() {
    }
}
