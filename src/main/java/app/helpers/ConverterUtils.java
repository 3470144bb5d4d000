package app.helpers;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;

/** Small builders and conversions the screens share. */
public class ConverterUtils {

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void appendAll(StringBuilder sb, Object a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static String formatBoolean(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static void appendCourseDetailId(CourseDetail detail, StringBuilder sb) {
        sb.append(detail.getData().getCourseDetail().getId());
    }

    /** Shows a + b and the suffix, as "3: A" for row 2. */
    public static void appendSumToView(int a, int b, StringBuilder sb, String suffix, TextView view) {
        sb.append(a + b);
        sb.append(suffix);
        view.setText(sb.toString());
    }

    /** Strikes through the price that starts at start, after the currency sign. */
    public static void applyStrikethrough(String price, int offset, Spannable spannable, StrikethroughSpan span, int start, int flags) {
        spannable.setSpan(span, start, price.length() + offset, flags);
    }

    public static String concatUri(String text, Object link) {
        return text + link;
    }

    public static int countDumpQuestions(ResultTestSeries_Report report) {
        return report.getData().getQuestion_dump().size();
    }

    /** The body of a payment request; status "1" is a first attempt, "2" a retry. */
    public static EncryptionData createEncryptionData(String transactionStatus) {
        EncryptionData data = new EncryptionData();
        data.setTransaction_status(transactionStatus);
        return data;
    }

    public static void setLayoutSize(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /** The number of (English) questions of a test. */
    public static int countQuestions(com.elranex.android.testmodule.model.TestseriesBase testSeries) {
        return testSeries.getData().getQuestions().size();
    }
}
