// Stands in for androidx.core's TypefaceCompat impl (as the callers name it): builds a typeface from provider fonts.
package app.emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.provider.FontsContract;

public final class FontFileLoader {
    public static final FontFileLoader impl = new FontFileLoader();

    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontsContract.FontInfo[] fonts, int style) {
        return Typeface.create(FontsContract.buildTypeface(context, cancellationSignal, fonts), style);
    }
}
