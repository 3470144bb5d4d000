package app.dialogs;

import com.elranex.android.Utils.DialogUtils;

/** Dialog callbacks that do nothing. */
public final class DialogCallbacks {
    public static final DialogUtils.CancelListener noOp = () -> {
    };
}
