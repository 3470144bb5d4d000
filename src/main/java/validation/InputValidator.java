package validation;

import android.text.TextUtils;
import android.widget.TextView;

/** Checks of the address form's fields: a field passes when it holds any text. */
public final class InputValidator {

    public static boolean hasText(TextView field) {
        return !TextUtils.isEmpty(field.getText());
    }

    public static boolean hasValue(TextView label) {
        return !TextUtils.isEmpty(label.getText());
    }
}
