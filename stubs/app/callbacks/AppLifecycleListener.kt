// Stands in for the push/analytics SDK's app lifecycle listener contract (renamed).
package app.callbacks

import android.content.Context

interface AppLifecycleListener {
    fun onAppBackground(context: Context)
}
