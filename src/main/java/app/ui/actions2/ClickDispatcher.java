/*
 * View click listener that dispatches on kind. Kind 0 hides the keyboard and refreshes a
 * SelectionAdapter half a second later through OptionAClickListener. Kinds 1 and 2 forward to the
 * static item-click handlers of the sub-category and address adapters. Any other kind plays a
 * course video, or sends a locked item to the study screen. target is cast per kind, and position
 * is the adapter position captured when the listener was made.
 */
package app.ui.actions2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elranex.android.Intro.Adaoter.AllSubCategoryAdapter;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.address.adapter.AddressAdapter;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

import app.courses.click.CourseListAdapter2;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public ClickDispatcher(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SelectionAdapter adapter = (SelectionAdapter) this.target;
                int position = this.position;
                try {
                    // If adapter.context is not an Activity, the ClassCastException is caught and
                    // printed, and no refresh is posted.
                    Helper.hideKeyboard((Activity) adapter.context);
                    // The refresh is posted to the main looper with a 500 ms delay rather than run
                    // inside the click.
                    new Handler(Looper.getMainLooper()).postDelayed(new OptionAClickListener(adapter, position, 0), 500L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                AllSubCategoryAdapter.onItemClicked((AllSubCategoryAdapter) this.target, this.position, view);
                return;
            case 2:
                AddressAdapter.onItemClicked((AddressAdapter) this.target, this.position, view);
                return;
            default: {
                CourseListAdapter2.ItemClickHandler handler = (CourseListAdapter2.ItemClickHandler) this.target;
                int position = this.position;
                CourseListAdapter2 adapter = handler.adapter;
                // isPendingClick is cleared on every click of this kind, before any branch is
                // taken.
                adapter.isPendingClick = false;
                // Purchased content ("1") never checks the lock flag; it only needs a non-empty
                // video id.
                if (adapter.isPurchased.equalsIgnoreCase("1")) {
                    ArrayList<Lists> list = handler.adapter.data.getList();
                    // list positions are shifted by one against the adapter positions
                    position--;
                    // Example: adapter position 3 reads list item 2, so a click arriving for
                    // position 0 would index -1.
                    if (TextUtils.isEmpty(list.get(position).getId())) {
                        Toast.makeText(handler.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                    } else {
                        Helper.hideKeyboard((CourseActivity) handler.adapter.activity);
                        CourseListAdapter2 owner = handler.adapter;
                        // playVideo receives the decremented list index, not the adapter position.
                        CourseListAdapter2.playVideo(owner, (Lists) owner.data.getList().get(position), position);
                    }
                } else {
                    ArrayList<Lists> list = handler.adapter.data.getList();
                    position--;
                    // For unpurchased content, a locked item ("1") calls try_it_now only when a
                    // SingleStudy is attached, and does nothing otherwise. Unlocked items go
                    // through the same id check as purchased ones.
                    if (list.get(position).getIs_locked().equalsIgnoreCase("1")) {
                        SingleStudy study = handler.adapter.singleStudy;
                        if (study != null) {
                            study.try_it_now();
                        }
                    } else if (TextUtils.isEmpty(((Lists) handler.adapter.data.getList().get(position)).getId())) {
                        Toast.makeText(handler.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                    } else {
                        Helper.hideKeyboard((CourseActivity) handler.adapter.activity);
                        CourseListAdapter2 owner = handler.adapter;
                        CourseListAdapter2.playVideo(owner, (Lists) owner.data.getList().get(position), position);
                    }
                }
                return;
            }
        }
    }
}
