package push.notification2

import android.graphics.Bitmap
import app.privacy.SdkInstance

/**
 * Handles Caching of Bitmaps in memory
 *
 */
internal class MemoryCache(private val sdkInstance: SdkInstance) {

    @JvmField val tag = "PushBase_6.9.1_MemoryCache"

    companion object {
        /**
         * map for storing bitmap against [String] which is url
         */
        val bitmapCache = HashMap<String, Bitmap>()
    }

    /**
     * Removes the bitmap from cache for the given [url]
     */
    fun removeImageFromCache(url: String) {
        // Blank urls are rejected before the map is touched.
        if (url.isBlank()) {
            sdkInstance.logger.log(
                message = {
                    "$tag removeImageFromCache(): Image Url is Blank"
                }
            )
            return
        }
        try {
            // Removing a url that is not cached changes nothing, but the removal is still logged.
            bitmapCache.remove(url)
            sdkInstance.logger.log(
                message = {
                    "$tag removeImageFromCache(): Removing image from Cache -$url"
                }
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e,
                message = {
                    "$tag removeImageFromCache() : "
                }
            )
        }
    }
}
