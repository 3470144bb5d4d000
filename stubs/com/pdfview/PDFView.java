// Stand-in for the PdfView library's PDFView: shows a local PDF file, rendered with the platform's
// PdfRenderer, as one image of its pages stacked top to bottom (pages past the size limit of one
// bitmap are left out).
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

public class PDFView extends ImageView {
    private static final int MAX_HEIGHT = 8192;
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_START);
        setAdjustViewBounds(true);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    // The whole document is one image here, so there are no tiles or scale types to choose.
    public void setHasBaseLayerTiles(boolean hasBaseLayerTiles) {
    }

    public void setMinimumScaleType(int scaleType) {
    }

    public PDFView show() {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            PdfRenderer.Page first = renderer.openPage(0);
            int width = first.getWidth();
            int pageHeight = first.getHeight();
            first.close();
            int pages = Math.max(1, Math.min(renderer.getPageCount(), MAX_HEIGHT / pageHeight));
            Bitmap bitmap = Bitmap.createBitmap(width, pageHeight * pages, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.WHITE);
            for (int i = 0; i < pages; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Matrix matrix = new Matrix();
                matrix.setTranslate(0, pageHeight * i);
                page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
            }
            setImageBitmap(bitmap);
        } catch (IOException | RuntimeException e) {
            setImageDrawable(null);
        }
        return this;
    }
}
