/*
 * Pairs a bitmap with a rotation in degrees, starting at 0, and reports the bitmap's size after
 * that rotation.
 */
package ui.crop;

import android.graphics.Bitmap;

public class RotatedBitmap {
    public Bitmap bitmap;

    public int rotation;

    public RotatedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public int getRotatedHeight() {
        boolean z = true;
        // An odd number of quarter turns swaps the sides. For rotation 90, (90/90)%2 = 1, so the
        // rotated height is the bitmap's width; 0 and 180 keep the sides as they are.
        if ((this.rotation / 90) % 2 == 0) {
            z = false;
        }
        if (z) {
            return this.bitmap.getWidth();
        }
        return this.bitmap.getHeight();
    }

    public int getRotatedWidth() {
        boolean z = true;
        if ((this.rotation / 90) % 2 == 0) {
            z = false;
        }
        if (z) {
            return this.bitmap.getHeight();
        }
        return this.bitmap.getWidth();
    }
}
