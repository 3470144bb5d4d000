package app.qrscan;

import android.view.View;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.qr_scan.activities.ScanQrCodeActivity;
import com.elranex.android.testmodule.model.TestBasicInst;

import java.util.Objects;

import app.dispatch2.ListDialogBuilder;

/**
 * A callback that is called when the language chooser button is clicked.
 * This callback is used to show a list dialog allowing the user to select a language.
 */
public final class LanguageChooserClickListener implements View.OnClickListener {

    public final ScanQrCodeActivity activity;
    public final TextView textView;
    public final TestBasicInst testInfo;

    /**
     * Constructor
     */
    public LanguageChooserClickListener(ScanQrCodeActivity activity, TextView textView, TestBasicInst testInfo) {
        this.activity = activity;
        this.textView = textView;
        this.testInfo = testInfo;
    }

    /**
     * This method is called when the language chooser button is clicked.
     * It is used to show a list dialog allowing the user to select a language.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        ScanQrCodeActivity activity = this.activity;
        TextView textView = this.textView;
        TestBasicInst testInfo = this.testInfo;

        int defaultValue = ScanQrCodeActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        ListDialogBuilder listDialogBuilder = new ListDialogBuilder(activity, textView, 0);
        // The picked item is written back into the same textView that anchors the dialog.
        listDialogBuilder.listener = new LanguageMenuItemClickListener(activity, textView);
        // lang_id is a comma-separated list. "1" adds the first entry of the language array and
        // "2" the second, in list order. Other values, including ones with spaces, add nothing.
        // E.g. "2,1" lists the second entry, then the first. An empty lang_id gives an empty
        // dialog, and lang_id must be non-null.
        for (int i = 0; i < testInfo.getLang_id().split(",").length; i++) {
            if (testInfo.getLang_id().split(",")[i].equals("1")) {
                listDialogBuilder.menu.add(activity.getResources().getStringArray(R.array.dialog_choose_language_array)[0]);
            } else if (testInfo.getLang_id().split(",")[i].equals("2")) {
                listDialogBuilder.menu.add(activity.getResources().getStringArray(R.array.dialog_choose_language_array)[1]);
            }
        }
        listDialogBuilder.show();
    }
}
