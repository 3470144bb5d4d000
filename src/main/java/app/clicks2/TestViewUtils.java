/*
 * Static helpers that build a one-string Bundle, append to a StringBuilder and show or return its
 * contents, add an option view to a container, set a drawable background, and turn status codes
 * into labels.
 */
package app.clicks2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranex.android.CreateTest.Fragment.ViewSolutuionCreateTestFragment;
import com.elranex.android.Webview.RevisionSC_TestSeriesFragment;

public final class TestViewUtils {

    public static Bundle createBundle(String key, String payload) {
        Bundle bundle = new Bundle();
        bundle.putString(key, payload);
        return bundle;
    }

    /**
     * Returns the whole builder, not just the new part; for example, "Q" with value 3 and payload
     * ". " gives "Q3. ".
     */
    public static String appendAndGet(StringBuilder sb, int value, String payload) {
        sb.append(value);
        sb.append(payload);
        return sb.toString();
    }

    public static void addFragmentView(int score, int totalScore, RevisionSC_TestSeriesFragment fragment, String formatted, String payload, boolean flag, LinearLayout container) {
        // The fragment receives the sum score + totalScore as its last argument.
        container.addView(fragment.createOptionView(formatted, payload, flag, score + totalScore));
    }

    public static void setDrawableBackground(ViewSolutuionCreateTestFragment fragment, int resId, View view) {
        view.setBackground(fragment.getResources().getDrawable(resId));
    }

    public static void appendFormatted(String format, Object[] args, StringBuilder sb, TextView textView) {
        sb.append(String.format(format, args));
        textView.setText(sb.toString());
    }

    public static String describeStatus(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        if (status == 3) {
            return "AUTH_ERROR";
        }
        // Codes other than 1 to 3 return the four-letter string "null", not a null reference.
        return "null";
    }
}
