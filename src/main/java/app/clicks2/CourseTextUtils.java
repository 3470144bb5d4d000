/*
 * Static helpers that read a course id from a nested detail model, append to a StringBuilder and
 * then show or test the result, and map small integer codes to token labels.
 */
package app.clicks2;

import android.widget.TextView;

import com.elranex.android.Model.COURSEDETAIL.CourseDetail;

public final class CourseTextUtils {

    public static String getCourseId(CourseDetail courseDetail) {
        return courseDetail.getData().getCourseDetail().getId();
    }

    public static void setTextWithAppend(StringBuilder sb, String suffix, TextView textView) {
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    /**
     * Appends the sum offset + totalRecord and tests the whole builder, not just the number: with
     * sb "p=", offset 20 and totalRecord 10, sb becomes "p=30" and the result is whether value
     * contains "p=30".
     */
    public static boolean appendAndContains(int offset, int totalRecord, StringBuilder sb, String value) {
        int next_page = offset + totalRecord;
        sb.append(next_page);
        return value.contains(sb.toString());
    }

    public static String tokenName(int kind) {
        if (kind == 1) {
            return "LITERAL";
        }
        if (kind == 2) {
            return "START";
        }
        if (kind == 3) {
            return "CURLY_LEFT";
        }
        if (kind == 4) {
            return "CURLY_RIGHT";
        }
        if (kind == 5) {
            return "DEFAULT";
        }
        // Codes other than 1 to 5 return the four-letter string "null", not a null reference.
        return "null";
    }
}
