/*
 * Handles two kinds of tap on the library screen, chosen by the mode given at construction. Mode 0
 * swaps the toolbar for a styled, expanded search view, and any other mode plays a course demo
 * video when the device is online. The listener reads and changes views held on the activity, so
 * those fields must be set up before a click arrives.
 */
package app.home.callbacks;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.prirador.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.MyLibraryActivty;

import app.exam.listeners.VideoDemoDialog;

public final class MyLibraryClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the search branch, and every other value falls to the demo-video branch.
     */
    public final int mode;
    public final MyLibraryActivty activity;

    public MyLibraryClickListener(MyLibraryActivty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MyLibraryActivty activity = this.activity;
                // Hides the toolbar and options rows and shows the search row, so only the search
                // bar stays visible.
                activity.toolbarLayout.setVisibility(View.GONE);
                activity.searchLayout.setVisibility(View.VISIBLE);
                activity.optionsLayout.setVisibility(View.GONE);
                EditText searchEditText = activity.searchView.findViewById(R.id.search_src_text);
                // COMPLEX_UNIT_PX matches the pixel value returned by getDimensionPixelSize, so the
                // size is not scaled a second time.
                searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(com.naveed.ytextractor.R.dimen.activity_horizontal_margin));
                searchEditText.setTextColor(activity.getResources().getColor(com.elranex.android.R.color.blackApp));
                searchEditText.setHintTextColor(activity.getResources().getColor(com.elranex.android.R.color.black_lite));
                activity.searchView.setActivated(true);
                // Expanding the view and turning off iconified-by-default keep the text field open
                // instead of collapsing it back to an icon.
                activity.searchView.setIconified(false);
                activity.searchView.setIconifiedByDefault(false);
                activity.searchView.setQueryHint("Search My library");
                activity.searchView.c();
                // Focus is cleared after setup, so the field opens unfocused.
                activity.searchView.clearFocus();
                ImageView searchIcon = activity.searchView.findViewById(R.id.search_mag_icon);
                searchIcon.setImageResource(com.elranex.android.R.drawable.ic_search_black);
                ImageView closeButton = activity.searchView.findViewById(R.id.search_close_btn);
                closeButton.setImageResource(com.elranex.android.R.drawable.white_cross);
                // The magnifier image is set and then hidden, which leaves only the text field and
                // the close button.
                searchIcon.setVisibility(View.GONE);
                searchEditText.setBackgroundColor(Color.TRANSPARENT);
                // The close button's handler comes from the activity and receives this edit text.
                closeButton.setOnClickListener(new MyLibraryActivty.SearchCloseClickListener(activity, searchEditText));
                break;
            default:
                 activity = this.activity;
                String tag = MyLibraryActivty.TAG;
                // The network is checked first. With a connection the demo dialog opens under the
                // fragment tag "CourseBuyDemo", and without one a short toast shows the
                // no-connection string.
                if (Helper.isNetworkConnected(activity)) {
                    new VideoDemoDialog("https://cdn.learning-app.example/admin_v1/file_manager/pdf/365292934961873540_PDF.mp4", "How to Add Course").show(activity.getSupportFragmentManager(), "CourseBuyDemo");
                } else {
                    Toast.makeText(activity, activity.getString(com.elranex.android.R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
