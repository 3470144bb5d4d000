// Stands in for the push/analytics SDK's feature module manager (renamed): handler is the module
// when it is present; it is not here.
package feature

import android.content.Context

object FeatureModuleManager {
    interface Handler {
        fun initialiseModule(context: Context)
    }

    val handler: Handler? = null
}
