package push.notification2

import android.graphics.Bitmap
import app.core.log.AppUtils2
import app.privacy.SdkInstance

class ImageHelper(private val sdkInstance: SdkInstance) {

    /**
     * Reads and writes use the shared MemoryCache.bitmapCache; this instance is only passed to the
     * log messages.
     */
    private val memoryCache = MemoryCache(sdkInstance)

    private val tag = "PushBase_6.9.1_ImageHelper"

    /**
     * Download the image from the url and cache based on the cache strategy.
     * Looks in the memory cache if [CacheMode.MEMORY] is passed and fetches from the URL if the bitmap
     * is not available in the cache.
     *
     * @param url Url to download the image
     * @param cacheStrategy Whether an image should be kept in the memory cache or not.
     *
     * @return The Bitmap for the given [url]
     *
     * @see [CacheMode.MEMORY]
     */
    fun getBitmapFromUrl(url: String, cacheStrategy: CacheMode): Bitmap? {
        // blank image url should not be passed.
        if (url.isBlank()) {
            sdkInstance.logger.log(
                message = {
                    "$tag getBitmapFromUrl(): Image Url is Blank"
                }
            )
            return null
        }

        // The cache is consulted only for CacheMode.MEMORY; any other mode always downloads.
        if (cacheStrategy == CacheMode.MEMORY) {
            val image = MemoryCache.bitmapCache[url]
            sdkInstance.logger.log(
                message = BitmapCacheExistsLog(memoryCache, url, image)
            )
            // if image is available in memory return from here.
            if (image != null) {
                return image
            }
        }

        // image is not available in memory, image needs to be downloaded

        sdkInstance.logger.log(
            message = {
                "$tag getBitmapFromUrl(): Downloading Image - $url"
            }
        )
        val bitmap = AppUtils2.fetchBitmap(url)

        if (bitmap != null) {
            if (cacheStrategy == CacheMode.MEMORY) {
                // Only successful downloads are stored, so a failed fetch is retried on the next
                // call. An existing entry for the same url is overwritten.
                MemoryCache.bitmapCache[url] = bitmap
                sdkInstance.logger.log(
                    message = MemoryCacheSaveLog(memoryCache, url)
                )
            }
            return bitmap
        }
        return null
    }
}
