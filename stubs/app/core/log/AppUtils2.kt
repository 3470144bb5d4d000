// Stands in for MoEngage's CoreUtils (renamed): the SDK's small helpers the code calls.
package app.core.log

import android.content.Context
import app.privacy.PrivacyManager
import app.privacy.SdkInstance
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import java.net.URL
import java.security.MessageDigest

object AppUtils2 {
    // The SDK's image download: the image at the url, or null when it can't be read.
    @JvmStatic
    fun fetchBitmap(url: String): Bitmap? {
        return try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    // The first launch of an SDK instance, kept in the instance's shared preferences.
    @JvmStatic
    fun isFirstLaunch(context: Context, sdkInstance: SdkInstance): Boolean {
        return !context.getSharedPreferences("pref_moe_" + sdkInstance.meta.appId, Context.MODE_PRIVATE)
            .getBoolean("first_launch_done", false)
    }

    @JvmStatic
    fun markFirstLaunchDone(context: Context, sdkInstance: SdkInstance) {
        context.getSharedPreferences("pref_moe_" + sdkInstance.meta.appId, Context.MODE_PRIVATE).edit()
            .putBoolean("first_launch_done", true).apply()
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

    @JvmStatic
    fun createPrivacyManager(context: Context): PrivacyManager {
        return PrivacyManager()
    }
}
