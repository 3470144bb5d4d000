// Stand-in for ExoPlayer 2's PlayerNotificationManager's BitmapCallback; its posted lambda (a)
// hands the loaded large icon on to the callback.
package com.google.android.exoplayer2.ui;

import android.graphics.Bitmap;

public final class PlayerNotificationManager {
    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);

        static void a(BitmapCallback callback, Bitmap bitmap) {
            callback.onBitmap(bitmap);
        }
    }
}
