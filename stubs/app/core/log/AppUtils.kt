// Stands in for the push/analytics SDK's core utils (renamed): getMeta is the app's meta.
package app.core.log

import android.content.Context

object AppUtils {
    @JvmStatic
    fun getMeta(context: Context): fh.a_2 = fh.a_2.a(context)
}
