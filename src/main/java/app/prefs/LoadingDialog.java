package app.prefs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner that holds the screen while a link is being built. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
