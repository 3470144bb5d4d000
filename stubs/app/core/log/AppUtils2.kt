// Stands in for MoEngage's CoreUtils (renamed): the SDK's small helpers the code calls.
package app.core.log

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import java.security.MessageDigest

object AppUtils2 {
    // The SDK's image download: no network here, so a push image never loads.
    @JvmStatic
    fun fetchBitmap(url: String): Bitmap? {
        return null
    }

    @JvmStatic
    fun getHashedString(value: String): String {
        return MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
