// Stands in for the push/analytics SDK's extension module manager (renamed): handler is the module
// when it is present; it is not here.
package extension

import android.content.Context

object ExtensionModuleManager {
    interface Handler {
        fun initialiseModule(context: Context)
    }

    val handler: Handler? = null
}
