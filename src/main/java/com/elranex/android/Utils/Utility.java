package com.elranex.android.Utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Text helpers of the feed screens.
 */
public class Utility {

    /** HTML whose line breaks are kept: each newline becomes a &lt;br&gt;. */
    public static Spanned fromHtmlRepldaceBr(String html) {
        return Html.fromHtml(html == null ? "" : html.replace("\n", "<br>"), Html.FROM_HTML_MODE_COMPACT);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
