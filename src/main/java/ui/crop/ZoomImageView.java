/*
 * Abstract image view for the crop screen that records its layout bounds and delays bitmap setup
 * until it has a width. A setBitmapData call made before layout stores a runnable that repeats the
 * call. onLayout saves the bounds, then clears and runs that runnable.
 */
package ui.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import java.util.Objects;

public abstract class ZoomImageView extends ImageView {
    public int bottom;
    public int left;
    public Runnable pendingRunnable;
    public int right;
    public int top;

    public interface Recycler {
    }

    protected ZoomImageView() {
        super(null);
    }

    public Matrix getImageViewMatrix() {
        throw null;
    }

    public float getScale() {
        throw null;
    }

    public void setBitmapData(RotatedBitmap rotatedBitmap, final boolean resetView) {
        if (getWidth() <= 0) {
            // Not laid out yet: retry once onLayout runs
            final RotatedBitmap pendingBitmap = rotatedBitmap;
            // Only one deferred call is kept, so a second call before layout replaces the first
            // bitmap and reset flag.
            this.pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    ZoomImageView.this.setBitmapData(pendingBitmap, resetView);
                }
            };
            return;
        }
        Objects.requireNonNull(rotatedBitmap.bitmap);
        getWidth();
        getHeight();
        rotatedBitmap.getRotatedWidth();
        rotatedBitmap.getRotatedHeight();
        throw null;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        Drawable drawable = getDrawable();
        // getDrawable may return null, so dithering is set only when a drawable exists.
        if (drawable != null) {
            drawable.setDither(true);
        }
        throw null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        // Cleared before running, so if the repeated call still finds no width, the fresh runnable
        // it stores is not wiped afterwards.
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            this.pendingRunnable = null;
            runnable.run();
        }
        throw null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. Only a back press while the scale is above 1.0 takes this
        // branch; every other key or scale goes to ImageView's default handling.
        if (keyCode == 4 && getScale() > 1.0f) {
            getWidth();
            getHeight();
            ((CropImageView2) this).getScale();
            throw null;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setRecycler(Recycler recycler) {
    }
}
