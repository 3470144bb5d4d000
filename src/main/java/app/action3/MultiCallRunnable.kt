/*
 * Dispatches to one of ten actions picked by mode, casting target and argument to the pair that
 * action takes. Most modes forward straight to a library or activity method. The private helpers
 * swap a provider value once under a lock, turn a barcode scan into a result Intent with an
 * optional saved frame image, gate a compliance write, run two scope steps in order, and send a
 * JSON object as text over a bridge.
 */
package app.action3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.YuvImage
import android.hardware.SensorEvent
import android.view.Surface
import app.bridge.ExtraParamBridge
import com.appsflyer.internal.AFf1dSDK
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.journeyapps.barcodescanner.CaptureManager
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.home.model.FilterData.Data
import callbacks.s_2
import callbacks.t_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import com.google.zxing.ResultMetadataType
import org.json.JSONObject
import app.core.sdk.u_2
import app.core.sdk.v_2

class MultiCallRunnable(
    val target: Any?,
    val argument: Any?,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> AFf1dSDK.a(
                target as AFf1dSDK,
                argument as SensorEvent
            )
            1 -> DownloadHelper.d(
                target as DownloadHelper,
                argument as DownloadHelper.Callback
            )
            2 -> {
                val view = target as SphericalSurfaceView
                val texture = argument as SurfaceTexture
                SphericalSurfaceView.a(view, texture)
            }
            3 -> VideoRendererEventListener.EventDispatcher.e(
                target as VideoRendererEventListener.EventDispatcher,
                argument as Surface
            )
            // The casts are unchecked for the type parameter, so only the raw classes t_2 and
            // ve.a_2 are verified here.
            4 -> provideOnce(
                target as t_2<Any?>,
                argument as ve.a_2<Any?>
            )
            5 -> handleBarcode(
                target as CaptureManager.a,
                argument as mg.BarcodeResult
            )
            6 -> applyCompliance(
                target as Context,
                argument as sg.e_2
            )
            7 -> {
                val scope = target as bh.f_2
                processScope(scope, argument as Context)
            }
            8 -> processParam(target as ExtraParamBridge, argument as JSONObject)
            else -> HomeActivity.onFilterSelected(target as HomeActivity, argument as Data)
        }
    }

    private fun <T> provideOnce(
        target: t_2<T>,
        value: ve.a_2<T>
    ) {
        // If b is not s_2.a, IllegalStateException with this message is thrown and the fields are
        // left unchanged.
        check(target.b == s_2.a) { "provide() can be called only once." }
        val factory: Any?
        synchronized(target) {
            factory = target.a
            target.a = null
            target.b = value
        }
        // If a was already null, the swap has still happened, so b holds value when this throws
        // NullPointerException.
        Objects.requireNonNull(factory)
    }

    private fun handleBarcode(
        view: CaptureManager.a,
        result: mg.BarcodeResult
    ) {
        val manager = view.`this$0`
        var imagePath: String? = null
        // A frame image is saved only when manager.d is true; otherwise the Intent carries no
        // image path.
        if (manager.d) {
            val bitmap = result.b
            val rect = Rect(0, 0, bitmap.a.c(), bitmap.a.b())
            // bitmap.b is passed as the YuvImage format, and the null strides let YuvImage compute
            // row widths from that format and the width.
            val yuv = YuvImage(
                bitmap.a.d as ByteArray,
                bitmap.b,
                bitmap.a.c(),
                bitmap.a.b(),
                null
            )
            val stream = ByteArrayOutputStream()
            yuv.compressToJpeg(rect, 90, stream)
            val bytes = stream.toByteArray()
            val options = BitmapFactory.Options()
            // inSampleSize 2 halves each dimension, so a 1280x720 frame decodes as 640x360.
            options.inSampleSize = 2
            var image = BitmapFactory.decodeByteArray(
                bytes,
                0,
                bytes.size,
                options
            )
            // The frame is rotated by bitmap.c degrees only when that is nonzero; a rotation of 90
            // turns 640x360 into 360x640.
            if (bitmap.c != 0) {
                val matrix = Matrix()
                matrix.postRotate(bitmap.c.toFloat())
                image = Bitmap.createBitmap(
                    image,
                    0,
                    0,
                    image.width,
                    image.height,
                    matrix,
                    false
                )
            }
            try {
                // createTempFile adds a unique part between the prefix and suffix, so repeated
                // scans do not overwrite one file.
                val file = File.createTempFile(
                    "barcodeimage",
                    ".jpg",
                    manager.a.cacheDir
                )
                val output = FileOutputStream(file)
                image.compress(Bitmap.CompressFormat.JPEG, 100, output)
                output.close()
                imagePath = file.absolutePath
            } catch (e: IOException) {
                e.toString()
            }
        }
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(524288)
        intent.putExtra("SCAN_RESULT", result.a.text)
        intent.putExtra("SCAN_RESULT_FORMAT", result.a.barcodeFormat.toString())
        val segments = result.a.rawBytes
        // Empty raw bytes are left out in the same way as null.
        if (segments != null && segments.size > 0) {
            intent.putExtra("SCAN_RESULT_BYTES", segments)
        }
        val metadata = result.a.resultMetadata
        if (metadata != null) {
            if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                intent.putExtra(
                    "SCAN_RESULT_UPC_EAN_EXTENSION",
                    metadata[ResultMetadataType.UPC_EAN_EXTENSION].toString()
                )
            }
            // A metadata value of another type would throw ClassCastException here.
            val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
            if (orientation != null) {
                intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
            }
            val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
            if (ecLevel != null) {
                intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
            }
            // Segments are numbered from 0 in iteration order, so two segments give the _0 and _1
            // extras.
            val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
            if (byteSegments != null) {
                var index = 0
                for (segment in byteSegments) {
                    intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", segment)
                    index++
                }
            }
        }
        if (imagePath != null) {
            intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
        }
        manager.a.setResult(-1, intent)
        manager.a()
    }

    private fun applyCompliance(
        context: Context,
        helper: sg.e_2
    ) {
        val sdk = helper.a
        // The branch value only mirrors whether ni.b_2.r accepted sdk; ni.b_2.y has already run by
        // the time L(false) is written.
        val safe = if (ni.b_2.r(sdk)) {
            ni.b_2.y(context, sdk)
            true
        } else {
            mh.f_2.c(sdk.d, 0, null, v_2.a, 3)
            false
        }
        if (safe) {
            u_2.h(context, helper.a).b.L(false)
        }
    }

    private fun processScope(
        scope: bh.f_2,
        context: Context
    ) {
        scope.b(context)
        scope.d(context)
    }

    private fun processParam(
        bridge: ExtraParamBridge,
        json: JSONObject
    ) {
        // The JSON is sent in its compact string form under the event name onExtraParamResult.
        val raw = json.toString()
        bridge.callback.send("onExtraParamResult", raw)
    }
}
