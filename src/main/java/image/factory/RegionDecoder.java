/*
 * Contract for a region decoder that reads an image's dimensions from a Uri, decodes a Rect of it
 * at a given sample size, reports whether it is ready, and releases its resources on recycle.
 */
package image.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface RegionDecoder {
    @NonNull
    Bitmap decodeRegion(@NonNull Rect rect, int sampleSize);

    boolean isReady();

    @NonNull
    Point readDimensions(Context context, @NonNull Uri uri) throws Exception;

    void recycle();
}
