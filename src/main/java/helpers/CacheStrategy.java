/*
 * Collects stateless static helpers used by screens: string and StringBuilder assemblers, readers
 * of nested model data, shortcuts for setting text, colour and toasts, and two lookups between
 * small integer codes and constant names. Each helper works only on its arguments, so they can be
 * called in any order. Instances serve as an ExtractorsFactory whose createExtractors returns what
 * Ac3Extractor.a() returns. They also serve as an ItemSelectedListener that ignores every
 * selection.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.util.Log;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.home.livetest.LiveTestData;
import com.elranex.android.testmodule.model.TestseriesBase;

import util.IntArrayProvider;
import app.click.ItemSelectedListener;
import app.prefs.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class CacheStrategy implements ExtractorsFactory, ItemSelectedListener {
    /**
     * The class has no instance fields, so these two shared instances behave identically.
     */
    public static final CacheStrategy FIRST_INSTANCE = new CacheStrategy();
    public static final CacheStrategy SECOND_INSTANCE = new CacheStrategy();

    public static int[] twoValues() {
        return IntArrayProvider.values(2);
    }

    public CacheStrategy() {
    }

    public static int questionResponseCount(TestseriesBase testseriesBase) {
        // The chain has no null checks, so missing data or a missing question_response list throws
        // NullPointerException instead of returning zero.
        return testseriesBase.getData().getQuestion_response().size();
    }

    public static int combineHash(String str, int i, int i2) {
        // Integer arithmetic wraps on overflow. For example, "a" hashes to 97, so combineHash("a",
        // 3, 2) gives (97 + 3) * 2 = 200.
        return (str.hashCode() + i) * i2;
    }

    public static long scaledResultDate(LiveTestData liveTestData, long j) {
        // The result date must be a decimal string, or NumberFormatException is thrown; "5" with a
        // factor of 1000 gives 5000.
        return Long.parseLong(liveTestData.getResultDate()) * j;
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return Ac3Extractor.a();
    }

    public static String appendCourseId(CourseDetail courseDetail, StringBuilder sb2) {
        // Appends to the caller's builder and returns its whole contents, so any text already in
        // sb2 stays in front of the id.
        sb2.append(courseDetail.getData().getCourseDetail().getId());
        return sb2.toString();
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }

    public static String concatParts(String str, int i, String str2, int i2) {
        // Example: ("Q", 2, " of ", 10) gives "Q2 of 10".
        return str + i + str2 + i2;
    }

    public static String appendSubstring(String str, int i, StringBuilder sb2) {
        // Throws StringIndexOutOfBoundsException when i is negative or greater than the length; i
        // equal to the length appends nothing.
        sb2.append(str.substring(i));
        return sb2.toString();
    }

    public static String appendProductId(StringBuilder sb2, String str, String str2, Product product) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(product.getId());
        return sb2.toString();
    }

    public static int[] sevenValues() {
        return IntArrayProvider.values(7);
    }

    public static StringBuilder newBuilder(String str, String str2, String str3) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str);
        sb2.append(str2);
        sb2.append(str3);
        return sb2;
    }

    public static void setTextResource(Activity activity, int i, TextView textView) {
        // i is a string resource id; an unknown id throws Resources.NotFoundException.
        textView.setText(activity.getResources().getString(i));
    }

    public static void setTextColorResource(Context context, int i, TextView textView) {
        textView.setTextColor(context.getResources().getColor(i));
    }

    @Override
    public void onItemSelected(int i, Object item) {
    }

    public static void logWarning(String str, int i, String str2) {
        // The third argument is the tag. For example, ("count=", 4, "TAG") logs "count=4" under
        // TAG.
        Log.w(str2, str + i);
    }

    public static void toastFormattedDate(SimpleDateFormat simpleDateFormat, Date date, StringBuilder sb2, Activity activity, int i) {
        sb2.append(simpleDateFormat.format(date));
        // i is the Toast duration, and the formatted date lands after any text already in sb2.
        Toast.makeText(activity, sb2.toString(), i).show();
    }

    public static void dismissAndToast(LoadingDialog loadingDialog, Activity activity, String str, int i) {
        // The dialog is dismissed before the toast is shown.
        loadingDialog.dismiss();
        Toast.makeText(activity, str, i).show();
    }

    /**
     * Codes 1 to 7 map to names; any other code returns the four-letter string "null", not a null
     * reference.
     */
    public static String toString(int i) {
        if (i == 1) {
            return "PRE_COMP";
        }
        if (i == 2) {
            return "SOLID";
        }
        if (i == 3) {
            return "IMAGE";
        }
        if (i == 4) {
            return "NULL";
        }
        if (i == 5) {
            return "SHAPE";
        }
        if (i == 6) {
            return "TEXT";
        }
        return i != 7 ? "null" : "UNKNOWN";
    }

    public static int valueOf(String str) {
        // Case-sensitive: CLICK gives 1, SELECTED gives 2 and TEXT_CHANGED gives 3. Null throws
        // NullPointerException with this message, and any other name throws
        // IllegalArgumentException.
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("CLICK")) {
            return 1;
        }
        if (str.equals("SELECTED")) {
            return 2;
        }
        if (!str.equals("TEXT_CHANGED")) {
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.".concat(str));
        }
        return 3;
    }
}
