/*
 * Handles taps on course list items in two modes set at construction: action 0 opens an image in
 * the web view screen, and any other value starts a test. In each mode the shared adapter's course
 * purchase flag is checked before the item's lock flag, so purchased courses bypass item locks.
 * Unpurchased locked items go to purchase or trial, and unpurchased unlocked items behave as if
 * purchased. The test mode copies the item's test id, series name and question count onto the
 * adapter, then passes them to the view holder's startTest.
 */
package app.courses.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Fragment.SingleStudy;

import app.prefs.PrefsManager;

public final class ListItemActionListener implements View.OnClickListener {
    private final int action;
    private final CourseListAdapter2.ItemViewHolder holder;
    private final Lists list;

    public ListItemActionListener(CourseListAdapter2.ItemViewHolder holder, Lists list, int action) {
        this.action = action;
        this.holder = holder;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CourseListAdapter2.ItemViewHolder holder = this.holder;
                Lists list = this.list;

                // The row background is swapped to the ripple drawable at the start of every image
                // tap, before any branch, so it changes even when the tap ends in a toast or the
                // purchase screen.
                holder.rootLayout.setBackgroundDrawable(holder.adapter.activity.getResources().getDrawable(R.drawable.nav_ripple));
                if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                    // The toast shows only when both the file URL and the item id are empty; if
                    // either has text, the web view screen is launched.
                    if (TextUtils.isEmpty(list.getFile_url()) && TextUtils.isEmpty(list.getId()))
                        Toast.makeText(holder.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                    else {
                        Intent intent2 = new Intent(holder.adapter.activity, WebViewActivty.class);
                        intent2.putExtra("type", list.getTitle());
                        intent2.putExtra("url", list.getFile_url());
                        // The item's title travels under "type" and the fixed value "image" under
                        // "file_type".
                        intent2.putExtra("file_type", "image");
                        Helper.openActivity(intent2, holder.adapter.activity);
                    }
                } else if (list.getIs_locked().equalsIgnoreCase("1")) {
                    // Only an unpurchased course with a locked item reaches this branch; it opens
                    // the purchase screen with the adapter's course details.
                    Intent intent3 = new Intent(holder.adapter.activity, PurchaseActivity.class);
                    intent3.putExtra("single_study",  holder.adapter.courseDetail);
                    Helper.openActivity(intent3, holder.adapter.activity);
                } else {
                    if (TextUtils.isEmpty(list.getFile_url()) && TextUtils.isEmpty(list.getId()))
                        Toast.makeText(holder.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                    else {
                        Intent intent4 = new Intent(holder.adapter.activity, WebViewActivty.class);
                        intent4.putExtra("type", list.getTitle());
                        intent4.putExtra("url", list.getFile_url());
                        intent4.putExtra("file_type", "image");
                        Helper.openActivity(intent4, holder.adapter.activity);
                    }
                }
                return;
            }
            default: {
                CourseListAdapter2.ItemViewHolder holder = this.holder;
                Lists list = this.list;
                // Offline taps show a toast and return without touching preferences or adapter
                // fields.
                if (!Helper.isNetworkConnected(holder.adapter.activity))
                    Toast.makeText(holder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                else {
                    if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                        // The course id is committed to preferences under "id" before the test
                        // starts.
                        PrefsManager.getInstance().editor.putString("id", holder.adapter.courseDetail.getData().getCourseDetail().getId()).commit();
                        // The item's state picks the third startTest argument: state "1" in any
                        // case passes "1", and any other state passes "0"; for example, state "0"
                        // starts the test with "0".
                        if (list.getState().equalsIgnoreCase("1")) {
                            holder.adapter.testId = list.getId();
                            holder.adapter.testSeriesName = list.getTest_series_name();
                            holder.adapter.totalQuestions = list.getTotal_questions();
                            // The course id passed here is read again from the course details, the
                            // same value just committed to preferences.
                            holder.startTest(holder.adapter.testId, holder.adapter.courseDetail.getData().getCourseDetail().getId(), "1", holder.adapter.testSeriesName);
                            return;
                        } else {
                            holder.adapter.testId = list.getId();
                            holder.adapter.testSeriesName = list.getTest_series_name();
                            holder.adapter.totalQuestions = list.getTotal_questions();
                            holder.startTest(holder.adapter.testId, holder.adapter.courseDetail.getData().getCourseDetail().getId(), "0", holder.adapter.testSeriesName);
                        }
                    } else if (list.getIs_locked().equalsIgnoreCase("1")) {
                        // With no study screen attached, a locked item in an unpurchased course
                        // falls through and the tap has no effect.
                        SingleStudy singleStudy = holder.adapter.singleStudy;
                        if (singleStudy != null) {
                            singleStudy.try_it_now();
                            return;
                        }
                    } else {
                        // Same steps as the purchased branch: commit the course id, copy the test
                        // fields, then start with "1" or "0" depending on the state.
                        PrefsManager.getInstance().editor.putString("id", holder.adapter.courseDetail.getData().getCourseDetail().getId()).commit();
                        if (list.getState().equalsIgnoreCase("1")) {
                            holder.adapter.testId = list.getId();
                            holder.adapter.testSeriesName = list.getTest_series_name();
                            holder.adapter.totalQuestions = list.getTotal_questions();
                            holder.startTest(holder.adapter.testId, holder.adapter.courseDetail.getData().getCourseDetail().getId(), "1", holder.adapter.testSeriesName);
                        } else {
                            holder.adapter.testId = list.getId();
                            holder.adapter.testSeriesName = list.getTest_series_name();
                            holder.adapter.totalQuestions = list.getTotal_questions();
                            holder.startTest(holder.adapter.testId, holder.adapter.courseDetail.getData().getCourseDetail().getId(), "0", holder.adapter.testSeriesName);
                        }
                    }
                }
                return;
            }
        }
    }
}
