// Stands in for the push/analytics SDK's registry of app lifecycle listeners (renamed): it keeps
// the listeners added to it.
package app.registry

import app.callbacks.AppLifecycleListener

object LogRegistry {
    val listeners: MutableSet<AppLifecycleListener> = mutableSetOf()

    fun addListener(listener: AppLifecycleListener) {
        listeners.add(listener)
    }
}
