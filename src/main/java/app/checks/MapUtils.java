package app.checks;

import android.widget.TextView;

import com.moengage.core.Properties;

import java.util.Map;

/** Small helpers for labels and event attributes. */
public class MapUtils {

    public static boolean textEquals(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    public static String formatTimePart(String prefix, int value, String separator) {
        return prefix + value + separator;
    }

    public static void setLabeledText(String label, String value, TextView view) {
        view.setText(label + value);
    }

    /** Adds both pairs to the event map and gives new properties for the same event. */
    public static Properties createProperties(Map<String, Object> map, String key1, Object value1, String key2, Object value2) {
        map.put(key1, value1);
        map.put(key2, value2);
        return new Properties();
    }
}
