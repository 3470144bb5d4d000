// Stands in for the push/analytics SDK's core module initialiser (renamed): the SDK is never
// initialised here, so its core has nothing to set up.
package core

import android.content.Context

object CoreInitializer {
    fun initialise(context: Context) {
    }
}
