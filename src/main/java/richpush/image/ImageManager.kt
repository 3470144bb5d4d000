/*
 * Caches push images on disk through AssetDownloader, keyed by a hash of the image URL inside a
 * named folder. getImageFromUrl reads back a saved bitmap, and saveImage writes one and then
 * confirms it exists.
 */
package richpush.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.core.log.AppUtils2
import app.privacy.SdkInstance
import storage.migration.AssetDownloader
import java.security.NoSuchAlgorithmException

class ImageManager(context: Context, val sdkInstance: SdkInstance) {

    val logTag = "RichPush_4.6.0_ImageManager"
    val imageStore = AssetDownloader(context, sdkInstance)

    fun getImageFromUrl(campaignId: String, imageUrl: String): Bitmap? {
        return try {
            // Hashing the URL gives a fixed file name, so the same URL always maps to the same
            // cached file.
            val key = AppUtils2.getHashedString(imageUrl)
            if (imageStore.fileExists(campaignId, key))
                BitmapFactory.decodeFile(imageStore.getPathForFile(campaignId, key))
            else
                null
        } catch (e: Throwable) {
            // Any throwable is logged and yields null.
            sdkInstance.logger.log(1, e) { "$logTag getImageFromUrl() : " }
            null
        }
    }

    fun saveImage(directoryName: String, imageUrl: String, image: Bitmap): Boolean {
        return try {
            val key = AppUtils2.getHashedString(imageUrl)
            imageStore.saveImageFile(directoryName, key, image)
            // Success is judged by the file being present afterwards, not by the save call itself.
            imageStore.fileExists(directoryName, key)
        } catch (e: NoSuchAlgorithmException) {
            // Only a missing hash algorithm is caught here; other exceptions reach the caller.
            sdkInstance.logger.log(1, e) { "$logTag saveImage() : " }
            false
        }
    }
}
