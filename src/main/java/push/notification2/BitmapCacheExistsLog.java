/*
 * Builds, only when invoke runs, a log line for a MemoryCache lookup that names the image URL and
 * says whether a bitmap was found.
 */
package push.notification2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BitmapCacheExistsLog extends Lambda<String> implements Function0<String> {
    public final MemoryCache this$0;
    public final Bitmap $bmp;
    public final String $imageUrl;

    public BitmapCacheExistsLog(MemoryCache cache, String imageUrl, Bitmap bmp) {
        super(0);
        this.this$0 = cache;
        this.$imageUrl = imageUrl;
        this.$bmp = bmp;
    }

    @Override
    public String invoke() {
        // Prints true when a bitmap was passed in and false when it was null.
        return this.this$0.tag + " getBitmapFromUrl(): Cache for image " + this.$imageUrl + " exists - " + (this.$bmp != null);
    }
}
