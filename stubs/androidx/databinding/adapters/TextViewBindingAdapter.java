// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        // Spanned text equal in characters but not in spans is skipped here, unlike AndroidX,
        // which compares spans too.
        if (TextUtils.equals(text, oldText)) return;
        view.setText(text);
    }
}
