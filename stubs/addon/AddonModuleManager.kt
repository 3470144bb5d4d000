// Stands in for the push/analytics SDK's add-on module manager (renamed): handler is the module
// when it is present; it is not here.
package addon

import android.content.Context

object AddonModuleManager {
    interface Handler {
        fun initialiseModule(context: Context)
    }

    val handler: Handler? = null
}
