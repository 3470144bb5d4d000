/*
 * Posts a bitmap swap to the CropImage's handler, blocks on a latch until that task counts down,
 * then runs onBitmapUpdated. It must not run on the handler's own thread, or await would never
 * return.
 */
package ui.crop;

import android.graphics.Bitmap;

import com.elranex.android.Utils.imagecropper.CropImage;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public class CropRunnable implements Runnable {
    public final CropImage view;

    public CropRunnable(CropImage cropImage) {
        this.view = cropImage;
    }

    @Override
    public void run() {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        CropImage cropImage = this.view;
        // Captured before posting, so the UI task compares it with whatever cropImage.bitmap holds
        // when it runs.
        final Bitmap currentBitmap = cropImage.bitmap;
        // Swap the bitmap on the UI thread and wait until that is done
        cropImage.handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = currentBitmap;
                CropImage cropImage = CropRunnable.this.view;
                // The swap happens only for a non-null bitmap that differs from the current one.
                // The view gets the new bitmap before the old one is recycled.
                if (bitmap != cropImage.bitmap) {
                    if (bitmap != null) {
                        Objects.requireNonNull(cropImage.imageView);
                        cropImage.imageView.setBitmapData(new RotatedBitmap(bitmap), true);
                        CropRunnable.this.view.bitmap.recycle();
                        CropRunnable.this.view.bitmap = bitmap;
                    }
                }
                if (CropRunnable.this.view.imageView.getScale() == 1.0f) {
                    Objects.requireNonNull(CropRunnable.this.view.imageView);
                    throw null;
                }
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
            this.view.onBitmapUpdated.run();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
