package app.courses.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ids.ApiRequester;
import app.prefs.PrefsManager;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.util.ArrayList;

public final class ListClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors to 0 or 1; onClick uses it to decide how to cast owner and
     * argument.
     */
    public final int type;
    public final int position;
    public final Object owner;
    public final Object argument;

    /**
     * Type 0: owner is the adapter, and argument is the dialog to close.
     */
    public ListClickListener(CourseListAdapter2 courseListAdapter2, int position, Dialog dialog) {
        this.type = 0;
        this.owner = courseListAdapter2;
        this.position = position;
        this.argument = dialog;
    }

    /**
     * Type 1: owner is the holder, and argument is the list of Lists items read by position.
     */
    public ListClickListener(CourseListAdapter2.TestSeriesViewHolder testSeriesViewHolder, ArrayList arrayList, int position) {
        this.type = 1;
        this.owner = testSeriesViewHolder;
        this.argument = arrayList;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                {
                    CourseListAdapter2 courseListAdapter2 = (CourseListAdapter2) this.owner;
                    int position = this.position;
                    Dialog dialog = (Dialog) this.argument;
                    // A request goes out only for a library course when the flag is clear.
                    // Otherwise the flag is cleared and a toast is shown, so after a blocked tap
                    // the next tap on a library course can request again.
                    if (courseListAdapter2.isPurchased.equalsIgnoreCase("1") && !courseListAdapter2.isMetaRequested) {
                        // The list index is position minus one: position 3 selects list element 2,
                        // while selectedPosition keeps the raw 3.
                        courseListAdapter2.selectedItem = courseListAdapter2.data.getList().get(position - 1);
                        courseListAdapter2.selectedPosition = position;
                        courseListAdapter2.isMetaRequested = true;
                        new ApiRequester(courseListAdapter2, courseListAdapter2.activity)
                                .request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                "", true, false);
                    } else {
                        courseListAdapter2.isMetaRequested = false;
                        Toast.makeText(courseListAdapter2.activity, "This feature is only available for courses in your library ", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                    dialog.cancel();
                    return;
                }
            default:
                {
                    CourseListAdapter2.TestSeriesViewHolder holder = (CourseListAdapter2.TestSeriesViewHolder) this.owner;
                    ArrayList lists = (ArrayList) this.argument;
                    int position = this.position;
                    // Without a network connection only a toast is shown and no state changes.
                    if (!Helper.isNetworkConnected(holder.adapter.activity)) {
                        Toast.makeText(holder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                        PrefsManager prefsManager = PrefsManager.getInstance();
                        String id = holder.adapter.courseDetail.getData().getCourseDetail().getId();
                        // The course id is saved under "id" before any test starts, and every
                        // branch that starts a test does this first.
                        prefsManager.editor.putString("id", id).commit();
                        position--;
                        // An item state of "1" passes "1" to startTest and any other state passes
                        // "0"; in both cases the test id, name and question count are copied to
                        // the adapter first.
                        if (((Lists) lists.get(position)).getState().equalsIgnoreCase("1")) {
                            holder.adapter.testId = ((Lists) lists.get(position)).getId();
                            holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                            holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                            CourseListAdapter2 adapter = holder.adapter;
                            holder.startTest(adapter.testId, adapter.courseDetail.getData().getCourseDetail().getId(), "1", holder.adapter.testSeriesName);
                        } else {
                            holder.adapter.testId = ((Lists) lists.get(position)).getId();
                            holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                            holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                            CourseListAdapter2 adapter = holder.adapter;
                            holder.startTest(adapter.testId, adapter.courseDetail.getData().getCourseDetail().getId(), "0", holder.adapter.testSeriesName);
                        }
                    } else {
                        position--;
                        // Outside the library, a locked item ("1") only calls try_it_now on the
                        // adapter's SingleStudy when one is set, and starts no test.
                        if (((Lists) lists.get(position)).getIs_locked().equalsIgnoreCase("1")) {
                            SingleStudy study = holder.adapter.singleStudy;
                            if (study != null) {
                                study.try_it_now();
                            }
                        } else {
                            // Unlocked items outside the library follow the same path as library
                            // items.
                            PrefsManager prefsManager = PrefsManager.getInstance();
                            String id = holder.adapter.courseDetail.getData().getCourseDetail().getId();
                            prefsManager.editor.putString("id", id).commit();
                            if (((Lists) lists.get(position)).getState().equalsIgnoreCase("1")) {
                                holder.adapter.testId = ((Lists) lists.get(position)).getId();
                                holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                                holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                                CourseListAdapter2 adapter = holder.adapter;
                                holder.startTest(adapter.testId, adapter.courseDetail.getData().getCourseDetail().getId(), "1", holder.adapter.testSeriesName);
                            } else {
                                holder.adapter.testId = ((Lists) lists.get(position)).getId();
                                holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                                holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                                CourseListAdapter2 adapter = holder.adapter;
                                holder.startTest(adapter.testId, adapter.courseDetail.getData().getCourseDetail().getId(), "0", holder.adapter.testSeriesName);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
