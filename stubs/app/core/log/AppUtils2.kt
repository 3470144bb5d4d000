// Stands in for MoEngage's CoreUtils (renamed): the SDK's small helpers the code calls.
package app.core.log

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import java.net.URL
import java.security.MessageDigest

object AppUtils2 {
    // Null when the url can't be read or holds no image.
    @JvmStatic
    fun fetchBitmap(url: String): Bitmap? {
        return try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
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
