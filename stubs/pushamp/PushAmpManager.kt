// Stands in for the push/analytics SDK's push-amp module manager (renamed): handler is the module
// when it is present; it is not here.
package pushamp

import android.content.Context

object PushAmpManager {
    interface Handler {
        fun initialise(context: Context)
    }

    val handler: Handler? = null
}
