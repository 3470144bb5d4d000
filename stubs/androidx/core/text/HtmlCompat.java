// Stand-in for androidx.core.text.HtmlCompat.
package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {
    public static final int FROM_HTML_MODE_COMPACT = Html.FROM_HTML_MODE_COMPACT;

    public static Spanned fromHtml(String source, int flags) {
        // Html.fromHtml with flags needs API 24; AndroidX falls back below it.
        return Html.fromHtml(source, flags);
    }
}
