/*
 * Runs one of four unrelated deferred actions chosen by classId, casting runnable, status and repo
 * to the types that branch expects. Branch 0 starts EmojiCompat metadata loading on a given
 * executor. Branch 1 forwards a media event dispatch, and branch 2 sends an SDK attribute. Any
 * other id updates an order's status. If the arguments do not match the types their classId
 * expects, run throws ClassCastException.
 */
package tasks

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import app.core.logs.InAppController
import app.privacy.SdkAttribute
import attributes.AttributeSender
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.Ref
import orders.OrderPresenter

class ActionRunnable(val runnable: Any?, val status: Any?, val repo: Any?, val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                val loader = runnable as EmojiCompatInitializer.b_2
                val callback = status as EmojiCompat.MetadataRepoLoaderCallback
                val executor = repo as ThreadPoolExecutor
                // Any failure while resolving the config or starting the load is passed to
                // callback.onFailed, and the executor is then shut down.
                try {
                    val config = DefaultEmojiCompatConfig.a(loader.a)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.a_4 as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = executor
                    }
                    config.a_4.a(androidx.emoji2.text.a_2(loader, callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
                return
            }
            1 -> {
                MediaSourceEventListener.EventDispatcher.h(
                    runnable as MediaSourceEventListener.EventDispatcher,
                    status as MediaSourceEventListener,
                    repo as MediaSource.MediaPeriodId
                )
                return
            }
            2 -> {
                val controller = runnable as InAppController
                val context = status as Context
                val sdkAttribute = repo as SdkAttribute
                // A new AttributeSender is built from the controller's SDK instance on every run.
                AttributeSender(controller.sdkInstance).send(context, sdkAttribute)
                return
            }
            else -> {
                val presenter = runnable as OrderPresenter
                val orderStatus = status as String
                // orderId arrives wrapped in a Ref.ObjectRef whose element must be a String. The
                // third argument passed to updateOrderStatus is always an empty string.
                val orderId = repo as Ref.ObjectRef<*>
                val repository = presenter.repository
                repository.updateOrderStatus(orderStatus, orderId.element as String, "")
                return
            }
        }
    }
}
