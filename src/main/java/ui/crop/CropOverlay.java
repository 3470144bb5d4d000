/*
 * Holds state for a crop highlight over an image view: the crop rectangle, view matrix, base
 * rectangle, shape and aspect flags, paints and handle drawables. setup must run before
 * computeCropRect, because it copies the matrix and stores the image rectangle that the mapping
 * reads.
 */
package ui.crop;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elranex.android.R;

public class CropOverlay {
    public Rect cropRect;
    public RectF imageRect;

    public Matrix matrix;
    public float aspectRatio;
    public RectF baseRect;

    public int mode = 1;

    public boolean fixedShape = false;
    public boolean fixedAspect = false;
    public Drawable widthHandle;
    public Drawable heightHandle;
    public Drawable indicator;

    public final Paint overlayPaint = new Paint();

    public final Paint shadowPaint = new Paint();

    public final Paint outlinePaint = new Paint();

    public View view;

    public CropOverlay(View view) {
        this.view = view;
    }

    /**
     * Maps a copy, so imageRect itself is unchanged. With a 2x scale matrix, (10,10,50,30) becomes
     * (20,20,100,60), and then each edge is rounded to an int.
     */
    public final Rect computeCropRect() {
        RectF rectF = this.imageRect;
        RectF mapped = new RectF(rectF.left, rectF.top, rectF.right, rectF.bottom);
        this.matrix.mapRect(mapped);
        return new Rect(Math.round(mapped.left), Math.round(mapped.top), Math.round(mapped.right), Math.round(mapped.bottom));
    }

    public void setup(Matrix matrix, Rect rect, RectF rectF, boolean fixedShape, boolean fixedAspect) {
        // A fixed shape forces a fixed aspect ratio.
        if (fixedShape) {
            fixedAspect = true;
        }
        // Copied, so later changes to the caller's matrix do not move the overlay.
        this.matrix = new Matrix(matrix);
        this.imageRect = rectF;
        this.baseRect = new RectF(rect);
        this.fixedAspect = fixedAspect;
        this.fixedShape = fixedShape;
        // Width over height of the image rect, so 400x300 gives about 1.333. A zero height gives
        // infinity or NaN under float division.
        this.aspectRatio = this.imageRect.width() / this.imageRect.height();
        // Computed only after the matrix and imageRect are set, since it reads both.
        this.cropRect = computeCropRect();
        this.overlayPaint.setARGB(125, 50, 50, 50);
        this.shadowPaint.setARGB(125, 50, 50, 50);
        this.outlinePaint.setStrokeWidth(3.0f);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setAntiAlias(true);
        this.mode = 1;
        Resources resources = this.view.getResources();
        this.widthHandle = resources.getDrawable(R.drawable.camera_crop_width);
        this.heightHandle = resources.getDrawable(R.drawable.camera_crop_height);
        this.indicator = resources.getDrawable(R.drawable.indicator_autocrop);
    }
}
