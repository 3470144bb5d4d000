package app.qrscan;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.qr_scan.activities.ScanQrCodeActivity;

import app.dispatch2.ListDialogBuilder;

/**
 * It handles the click event for an item in the language menu in [ScanQrCodeActivity.java]
 */
public class LanguageMenuItemClickListener implements ListDialogBuilder.OnMenuItemClickListener {

    public final ScanQrCodeActivity activity;
    public final View view;

    /**
     * Constructor
     */
    public LanguageMenuItemClickListener(ScanQrCodeActivity activity, View view) {
        // view must be a TextView, since onMenuItemClick casts it.
        this.activity = activity;
        this.view = view;
    }

    /**
     * Listen for the user to click on an item in the language menu.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        ((TextView) view).setText(item.getTitle().toString());

        // Titles are matched against the localized hindi and english strings. An unmatched title
        // still updates the text but keeps the previous languageId.
        if (item.getTitle().toString().equals(activity.getString(R.string.hindi))) {
            activity.languageId = 2;
        } else if (item.getTitle().toString().equals(activity.getString(R.string.english))) {
            activity.languageId = 1;
        }
        String.valueOf(activity.languageId);
        return false;
    }
}
