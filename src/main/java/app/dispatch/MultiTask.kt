/*
 * Runs one of four deferred jobs picked by kind. It can pass media load values to
 * EventDispatcher.e, deliver an in-app lifecycle callback, download and save a campaign image, or
 * report a failed order request to the view. The captured values are cast per branch, so they must
 * be supplied in the order and types that branch expects. The lifecycle and image branches catch
 * any Throwable and log it through the SDK logger instead of letting it escape.
 */
package app.dispatch

import android.graphics.Bitmap
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.elranex.android.Utils.Helper
import app.core.log.AppUtils2
import files.FileManager
import imagedownload.DownloadErrorMessage
import imagedownload.DownloadStartMessage
import imagedownload.DownloadSuccessMessage
import imagedownload.ImageDownloader
import inappcore.LifecycleErrorMessage
import inappcore.LifecycleNotifier
import inappdata.LifecycleData
import inapptypes.LifecycleType
import java.io.IOException
import listeners.LifecycleListener
import orders.OrderPresenter

// Runs one of several deferred tasks, chosen by kind, with up to four captured values.
class MultiTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> MediaSourceEventListener.EventDispatcher.e(
                first as MediaSourceEventListener.EventDispatcher,
                second as MediaSourceEventListener,
                third as MediaSourceEventListener.LoadEventInfo,
                fourth as MediaSourceEventListener.MediaLoadData
            )
            1 -> {
                val lifecycleType = first as LifecycleType
                val listener = second as LifecycleListener
                val data = third as LifecycleData
                val notifier = fourth as LifecycleNotifier
                try {
                    // Any lifecycle type other than DISMISS is delivered as onShown.
                    if (lifecycleType == LifecycleType.DISMISS) {
                        listener.onDismiss(data)
                    } else {
                        listener.onShown(data)
                    }
                } catch (t: Throwable) {
                    notifier.sdkInstance.logger.log(1, t, LifecycleErrorMessage(notifier))
                }
            }
            2 -> {
                val downloader = first as ImageDownloader
                val imageUrl = second as String
                val fileManager = third as FileManager
                // The one-element array is the success counter shared with whoever holds the same
                // array. It is raised only when the bitmap was fetched and saveImageFile returned
                // true, so a null bitmap or a failed save leaves it unchanged.
                val successCount = fourth as IntArray
                try {
                    downloader.sdkInstance.logger.log(message = DownloadStartMessage(downloader, imageUrl))
                    val bitmap: Bitmap? = AppUtils2.fetchBitmap(imageUrl)
                    if (bitmap != null && fileManager.saveImageFile(downloader.payload.campaignMeta.campaignId, imageUrl, bitmap)) {
                        downloader.sdkInstance.logger.log(message = DownloadSuccessMessage(downloader, imageUrl))
                        successCount[0]++
                    }
                } catch (t: Throwable) {
                    downloader.sdkInstance.logger.log(1, t, DownloadErrorMessage(downloader))
                }
            }
            else -> {
                val viewPresenter = first as OrderPresenter
                val data = second as String
                val orderId = third as String
                val exception = fourth as IOException
                // The progress dialog is dismissed before the view is told, and "" + exception
                // passes the exception's toString as the message.
                Helper.dismissProgressDialog()
                viewPresenter.view.onOrderStatus(data, orderId, "" + exception)
            }
        }
    }
}
