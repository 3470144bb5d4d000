// Stands in for the image-cropping library's crop screen that the app copied under its own package:
// the bitmap it shows, the handler of its UI thread, its zoomable image view and what runs once a
// new bitmap is in place. Nothing in the app opens it.
package com.elranex.android.Utils.imagecropper;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import ui.crop.ZoomImageView;

public class CropImage {
    public Bitmap bitmap;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ZoomImageView imageView;
    public Runnable onBitmapUpdated;
}
