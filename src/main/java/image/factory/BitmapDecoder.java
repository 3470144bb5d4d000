/*
 * Contract for turning a Uri into a non-null Bitmap, where decoding may throw any exception.
 */
package image.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface BitmapDecoder {
    @NonNull
    Bitmap decode(Context context, @NonNull Uri uri) throws Exception;
}
