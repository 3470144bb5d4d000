// Stand-in for Glide's Transformation: turns a decoded bitmap into the one shown, for a target of
// the given size (0 when the view is not laid out yet).
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source, int outWidth, int outHeight);
}
