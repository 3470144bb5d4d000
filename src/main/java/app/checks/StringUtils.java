package app.checks;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.elranex.android.Model.Courselist;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData;
import com.elranex.android.testmodule.model.TestSectionInst;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Small text helpers the screens share. */
public class StringUtils {

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The key of a course's progress: its id and the separator. */
    public static String buildKey(Courselist course, StringBuilder sb, String separator) {
        return appendAndBuild(sb, course.getId(), separator);
    }

    /** Adds the item's name to the menu; gives the next index. */
    public static int addItem(StatesCitiesData item, Menu menu, int index, int step) {
        menu.add(item.getName());
        return index + step;
    }

    /** Shows "prefix N suffix" for a list of N items, as "Add all 3 to cart". */
    public static void appendListText(List<?> list, StringBuilder sb, String suffix, TextView view) {
        sb.append(list.size());
        sb.append(suffix);
        view.setText(sb.toString());
    }

    public static void appendDateAndShowSnackbar(SimpleDateFormat format, Date date, StringBuilder sb, View view, int duration) {
        sb.append(format.format(date));
        Snackbar.make(view, sb.toString(), duration).show();
    }

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static boolean equalsResource(Context context, int resId, String text) {
        return context.getString(resId).equals(text);
    }

    /** Questions that count for marks: all but the optional ones. */
    public static float getScoredQuestions(TestSectionInst section, int total) {
        return total - Integer.parseInt(section.getOptional_que());
    }

    public static String getSourceName(int type) {
        return type == 1 ? "User" : "Server";
    }

    public static String getText(EditText field) {
        return field.getText().toString().trim();
    }

    public static RequestOptions placeholderOptions(int placeholder) {
        return new RequestOptions().placeholder(placeholder);
    }

    public static void setTextColorFromResource(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    /** The language ids a result was given in, for example "1,2" for English and Hindi. */
    public static String[] splitLanguageIds(com.elranex.android.testmodule.model.ResultTestSeries_Report report, String separator) {
        return report.getData().getLang_id().split(separator);
    }

    /** Readies a list that has just been given its layout manager: its size stays fixed. */
    public static void attachRecycler(androidx.recyclerview.widget.RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
    }
}
