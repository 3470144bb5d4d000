/*
 * Static helpers for joining strings, dismissing a loading dialog before a toast, scaling a stored
 * date string to a long, and setting a TextView's color or text from resources.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.elranex.android.home.livetest.LiveTestData;

import app.prefs.LoadingDialog;

/** Small text helpers the lists share. */
public class TextHelper {

    /**
     * Returns the whole builder's text, not just the added part. For example, sb holding "a," with
     * value "b" and separator "," returns "a,b,".
     */
    public static String appendAll(StringBuilder sb, String value, String separator) {
        sb.append(value);
        sb.append(separator);
        return sb.toString();
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    /**
     * Dismissing first means the toast appears after the loader is gone.
     */
    public static void dismissAndToast(LoadingDialog dialog, Activity activity, String message, int duration) {
        dialog.dismiss();
        Toast.makeText(activity, message, duration).show();
    }

    /** The result date (seconds) times the factor, as 1000 for milliseconds. */
    public static long scaleResultDate(LiveTestData item, long factor) {
        // Long.parseLong throws NumberFormatException on a null, empty or non-numeric date. "90"
        // with factor 1000 gives 90000, and an oversized product overflows without error.
        return Long.parseLong(item.getResultDate()) * factor;
    }

    public static void setTextColorFromResource(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void setTextFromResource(Context context, int stringRes, TextView view) {
        view.setText(context.getString(stringRes));
    }
}
