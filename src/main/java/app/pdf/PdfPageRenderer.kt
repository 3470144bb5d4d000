/*
 * Presents a PDF to a tiling PDFView as one tall image with all pages stacked. readDimensions
 * opens the file, scales page 0's size, and reports the width by that height times the page count,
 * so every page is treated as the size of page 0. decodeRegion finds the pages a requested
 * rectangle covers and draws each one into a single bitmap, downsampled by sampleSizeFactor.
 * readDimensions must run first, because decodeRegion and recycle use the lateinit renderer and
 * descriptor that it sets up. isReady turns true once the sizes are known and false again after
 * recycle.
 */
package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.pdfview.PDFView
import image.factory.RegionDecoder
import java.io.File
import kotlin.math.ceil
import kotlin.math.floor

/**
 * RegionDecoder for rendering PDF
 */
public class PdfPageRenderer(pdfView: PDFView, file: File, scaleTo1dp: Float, backgroundColor: Int = Color.WHITE) : RegionDecoder {

    private val view = pdfView
    private val file = file
    private val scale = scaleTo1dp
    private val backgroundColor = backgroundColor
    private lateinit var descriptor: ParcelFileDescriptor
    private lateinit var renderer: PdfRenderer
    private var pageWidth = 0
    private var pageHeight = 0

    /**
     * The renderer is closed before the descriptor it reads from, and zeroing the sizes makes
     * isReady report false.
     */
    override fun recycle() {
        renderer.close()
        descriptor.close()
        pageWidth = 0
        pageHeight = 0
    }

    @Throws(Exception::class)
    override fun readDimensions(context: Context, uri: Uri): Point {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        renderer = PdfRenderer(descriptor)

        val firstPage = renderer.openPage(0)
        pageWidth = (firstPage.width * scale).toInt()
        pageHeight = (firstPage.height * scale).toInt()

        // Large documents skip the base layer tiles
        if (renderer.pageCount > 15) {
            view.setHasBaseLayerTiles(false)
        } else if (renderer.pageCount == 1) {
            view.setMinimumScaleType(1)
        }

        firstPage.close()
        return Point(pageWidth, pageHeight * renderer.pageCount)
    }

    override fun decodeRegion(rect: Rect, sampleSizeFactor: Int): Bitmap {
        // With pageHeight 1000, a rect from top 1500 to bottom 2600 gives startPage 1 and endPage
        // 2, because ceil(2.6) - 1 = 2.
        val startPage = floor(rect.top.toDouble() / pageHeight.toDouble()).toInt()
        val endPage = ceil(rect.bottom.toDouble() / pageHeight.toDouble()).toInt() - 1

        // Integer division, so the output size rounds down when the rect size is not a multiple of
        // the sample factor.
        val outputWidth = rect.width() / sampleSizeFactor
        val outputHeight = rect.height() / sampleSizeFactor

        val bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(backgroundColor)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        var numberOfPages = 0

        for (i in startPage..endPage) {
            // PdfRenderer can only have one page open at a time
            synchronized(renderer) {
                val page = renderer.openPage(i)

                // How much we need to scale the full page
                val matrix = Matrix()
                // Uses the same scale as readDimensions, so page pixels match the reported size,
                // shrunk again by the sample factor.
                matrix.setScale(scale / sampleSizeFactor, scale / sampleSizeFactor)

                val translateX = (-rect.left / sampleSizeFactor).toFloat()
                // Each later page shifts down one page height from the first one. With pageHeight
                // 1000, sample 1, top 1500 and startPage 1, page 1 is offset by -500 and page 2 by
                // +500.
                val translateY =
                    (pageHeight.toFloat() / sampleSizeFactor) * numberOfPages - ((rect.top - pageHeight * startPage) / sampleSizeFactor).toFloat()
                matrix.postTranslate(translateX, translateY)

                // Render the page
                page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                numberOfPages++
            }
        }

        return bitmap
    }

    override fun isReady(): Boolean {
        return pageWidth > 0 && pageHeight > 0
    }

}
