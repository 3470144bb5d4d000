/*
 * Runs one of two background jobs chosen by the task number, casting the three generic values to
 * the types that job needs. Task 0 parses a push Bundle and pre-downloads its asset; any other
 * number downloads an image URL into a directory, copying GIF bytes unchanged and re-encoding
 * other images as WEBP.
 */
package push.notification2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import app.action.PayloadParser
import app.privacy.SdkInstance
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import storage.migration.AssetDownloader

class PushTask<A, B, C>(
    private val first: A,
    private val second: B,
    private val third: C,
    private val task: Int
) : Runnable {
    override fun run() {
        when (task) {
            // Values of the wrong type fail here with a ClassCastException when run, not at
            // construction.
            0 -> deleteCachedImages(first as Context, second as SdkInstance, third as Bundle)
            else -> downloadImage(first as String, second as File, third as File)
        }
    }

    private fun deleteCachedImages(context: Context, sdkInstance: SdkInstance, payload: Bundle) {
        try {
            val notificationPayload = PayloadParser(sdkInstance).parse(payload)
            // Blank asset urls and silent pushes need no download.
            if (notificationPayload.assetUrl.isBlank() || notificationPayload.pushConfig.isSilent)
                return

            val assetDownloader = AssetDownloader(context, sdkInstance)
            if (assetDownloader.isDownloadRequired(notificationPayload.assetUrl)) {
                assetDownloader.download(notificationPayload.assetUrl)
            }
        } catch (t: Throwable) {
            // Any failure, including a payload that cannot be parsed, is logged at level 1 and
            // swallowed.
            sdkInstance.logger.log(
                1,
                throwable = t,
                message = DeleteCachedImagesLog.INSTANCE
            )
        }
    }

    internal fun downloadImage(url: String, dir: File, file: File) {
        // This is a substring match on two spellings only, so a url containing .GIF takes the
        // bitmap path.
        if (url.contains(".gif") || url.contains(".Gif")) {
            var partial: File? = null
            try {
                val urlconn = URL(url).openConnection() as HttpURLConnection
                urlconn.doInput = true
                urlconn.connect()
                urlconn.inputStream.use { input ->
                    val outFile = File(dir, file.name)
                    FileOutputStream(outFile).use { fos ->
                        partial = outFile
                        val buffer = ByteArray(1024)
                        var size: Int = 0
                        while (input.read(buffer).also { size = it } != -1) {
                            fos.write(buffer, 0, size)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                partial?.delete()
            }
        } else {
            var myBitmap: Bitmap? = null
            try {
                // Data that cannot be decoded gives a null bitmap, and then nothing is written.
                myBitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (myBitmap != null) {
                var fos: FileOutputStream
                try {
                    fos = FileOutputStream(File(dir, file.name))
                    fos.use {
                        // Always WEBP at quality 50, whatever extension the file name has.
                        myBitmap.compress(Bitmap.CompressFormat.WEBP, 50, it)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
