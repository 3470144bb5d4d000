/*
 * Gathers stateless static helpers for several jobs: translating small integer codes to and from
 * constant names, reading sizes and items from test-series models, copying video fields into an
 * Intent, and building strings, spans and layout parameters for views. The code-to-name helpers
 * treat 1 as the first constant. Several of them execute throw null, which raises
 * NullPointerException, on 0 or on an unknown code, while others return a fallback string or a
 * null reference, so callers must know which behaviour they get. Instances act as an
 * ExtractorsFactory returning what Ac4Extractor.a() returns, and as an EventRegistry.EventCallback
 * reporting the app's installer package.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.webkit.WebResourceRequest;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Video;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;
import com.elranex.android.testmodule.model.TestseriesBase;

import util.IntArrayProvider;
import registry.EventRegistry;

import java.util.List;
import java.util.Objects;

public final class QualityAdapter implements ExtractorsFactory, EventRegistry.EventCallback {
    /**
     * No instance fields exist, so both shared instances behave identically.
     */
    public static final QualityAdapter FIRST_INSTANCE = new QualityAdapter();
    public static final QualityAdapter SECOND_INSTANCE = new QualityAdapter();

    public static int[] threeValues() {
        return IntArrayProvider.values(3);
    }

    public static int[] sixValues() {
        return IntArrayProvider.values(6);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return Ac4Extractor.a();
    }

    /**
     * 1 gives integrity_detect and 2 gives app_event_pred. Any other nonzero value, negatives
     * included, gives Unknown, while 0 throws NullPointerException.
     */
    public static String getDetectTypeName(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 != 0) {
            return i2 != 1 ? "Unknown" : "app_event_pred";
        }
        return "integrity_detect";
    }

    /**
     * Same numbering as getDetectTypeName, but codes other than 1 and 2 return a null reference
     * rather than a placeholder string, so callers must check for null.
     */
    public static String getMtmlEventName(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        String str;
        if (i2 == 0) {
            str = "MTML_INTEGRITY_DETECT";
        } else if (i2 == 1) {
            str = "MTML_APP_EVENT_PRED";
        } else {
            str = null;
        }
        return str;
    }

    @Override // registry.EventRegistry.EventCallback
    public String getValue(Object obj) {
        // obj must be a Context, or the cast throws ClassCastException. When the package manager
        // reports no installer, an empty string is returned and FirebaseCommonRegistrar.a is not
        // called.
        String installerPackageName = ((Context) obj).getPackageManager().getInstallerPackageName(((Context) obj).getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    /**
     * Codes 1 to 5 map in order from MERGE to EXCLUDE_INTERSECTIONS; any other code gives the text
     * "null".
     */
    public static String toString(int i) {
        if (i == 1) {
            return "MERGE";
        }
        if (i == 2) {
            return "ADD";
        }
        if (i == 3) {
            return "SUBTRACT";
        }
        if (i == 4) {
            return "INTERSECT";
        }
        return i != 5 ? "null" : "EXCLUDE_INTERSECTIONS";
    }

    public static String propertyTypeName(int i) {
        if (i == 1) {
            return "NOT_FOUND";
        }
        if (i == 2) {
            return "AS_BASIC_PROPERTY";
        }
        if (i == 3) {
            return "AS_COMPLEX_PROPERTY";
        }
        if (i == 4) {
            return "AS_BASIC_PROPERTY_COLLECTION";
        }
        // As in toString, codes outside 1 to 5 return the text "null".
        return i != 5 ? "null" : "AS_COMPLEX_PROPERTY_COLLECTION";
    }

    public static int valueOf(String str) {
        Objects.requireNonNull(str, "Name is null");
        // c starts at 2 so that PUSH_OPT_IN, the only other accepted name, needs no branch of its
        // own. Because GENERAL gives 1, campaignSubTypeName(valueOf(name)) returns name for both
        // accepted values.
        int c = 2;
        if (str.equals("GENERAL")) {
            c = 1;
        } else if (!str.equals("PUSH_OPT_IN")) {
            throw new IllegalArgumentException("No enum constant com.moengage.inapp.internal.model.enums.CampaignSubType.".concat(str));
        }
        return c;
    }

    /**
     * MANUAL gives 1 and INFERENCE gives 2; null or any other name throws, as in valueOf.
     */
    public static int mappingMethodOf(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("MANUAL")) {
            return 1;
        }
        if (!str.equals("INFERENCE")) {
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.".concat(str));
        }
        return 2;
    }

    /**
     * Only 1 and 2 are valid; any other code throws NullPointerException through throw null.
     */
    public static String eventTypeName(int i) {
        if (i == 1) {
            return "MOBILE_APP_INSTALL";
        }
        if (i == 2) {
            return "CUSTOM_APP_EVENTS";
        }
        throw null;
    }

    /**
     * 0 throws NullPointerException, 1 gives BUTT and 2 gives ROUND. Every other value, negatives
     * included, falls through to SQUARE.
     */
    public static Paint.Cap toPaintCap(int i) {
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        if (i2 == 0) {
            return Paint.Cap.BUTT;
        }
        return i2 != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND;
    }

    public static int questionDumpCount(ResultTestSeries_Report report) {
        return report.getData().getQuestion_dump().size();
    }

    public static int questionCount(TestseriesBase testseriesBase) {
        return testseriesBase.getData().getQuestions().size();
    }

    public static EncryptionData encryptionDataOfType(String str) {
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setType(str);
        return encryptionData;
    }

    public static Object questionResponseAt(TestseriesBase testseriesBase, int i) {
        // Throws IndexOutOfBoundsException when i is outside 0 to size - 1.
        return testseriesBase.getData().getQuestion_response().get(i);
    }

    // Element at position size - i
    public static Object fromEnd(List list, int i) {
        // With a 3-item list, i = 1 returns the last item and i = 3 the first; i = 0 or i greater
        // than the size throws IndexOutOfBoundsException.
        return list.get(list.size() - i);
    }

    /**
     * The caller chooses the three keys. The title, file URL and id go under them in that order,
     * and the file type is returned rather than stored.
     */
    public static String putVideoExtras(Video video, Intent intent, String str, String str2, String str3) {
        intent.putExtra(str, video.getTitle());
        intent.putExtra(str2, video.getFile_url());
        intent.putExtra(str3, video.getId());
        return video.getFile_type();
    }

    /**
     * The simple name is appended twice. For a class named Item with ":" and "!" as separators,
     * the builder gains "Item:Item!" after any existing text.
     */
    public static String appendClassNames(Class type, StringBuilder sb2, String str, String str2) {
        sb2.append(type.getSimpleName());
        sb2.append(str);
        sb2.append(type.getSimpleName());
        sb2.append(str2);
        return sb2.toString();
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static String appendProductPrice(StringBuilder sb2, String str, String str2, Product product) {
        sb2.append(str);
        sb2.append(str2);
        // Appends the selling price from getPrice_sp, after the two given strings.
        sb2.append(product.getPrice_sp());
        return sb2.toString();
    }

    public static String toJson(List list) {
        // Builds a new Gson on every call; an empty list gives "[]".
        return new Gson().toJson(list);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void setLayoutSize(int i, int i2, RelativeLayout relativeLayout) {
        // The new params replace any previous layout params, with i as the width and i2 as the
        // height.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(i, i2));
    }

    public static void setSumText(int i, int i2, StringBuilder sb2, String str, TextView textView) {
        // The two ints are added before appending, so 3 and 4 with the suffix " marks" show "7
        // marks", not "34 marks".
        sb2.append(i + i2);
        sb2.append(str);
        textView.setText(sb2.toString());
    }

    public static void appendCourseId(CourseDetail courseDetail, StringBuilder sb2) {
        sb2.append(courseDetail.getData().getCourseDetail().getId());
    }

    public static void setStrikethrough(String str, int i, Spannable spannable, StrikethroughSpan span, int i2, int i3) {
        // The span runs from i2 to the string's length plus i. For example, "Rs 99" (length 5)
        // with i = 10 ends at 15. i3 carries the Spannable flags.
        spannable.setSpan(span, i2, str.length() + i, i3);
    }

    public static void appendAll(StringBuilder sb2, String str, String str2, String str3) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(str3);
    }

    public static boolean urlContains(WebResourceRequest request, String str) {
        // A case-sensitive substring test on the whole URL, so a match in the query string or
        // fragment also counts.
        return request.getUrl().toString().contains(str);
    }

    /**
     * Inverse of valueOf: 1 gives GENERAL, 2 gives PUSH_OPT_IN and anything else throws
     * NullPointerException.
     */
    public static String campaignSubTypeName(int i) {
        if (i == 1) {
            return "GENERAL";
        }
        if (i == 2) {
            return "PUSH_OPT_IN";
        }
        throw null;
    }

    /**
     * Unlike campaignSubTypeName, an unknown code returns the text "null" instead of throwing.
     */
    public static String backoffPolicyName(int i) {
        if (i == 1) {
            return "EXPONENTIAL";
        }
        if (i == 2) {
            return "LINEAR";
        }
        return "null";
    }
}
