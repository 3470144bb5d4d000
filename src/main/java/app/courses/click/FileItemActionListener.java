/*
 * Handles taps on a course list item in one of two modes chosen at construction: action 0 opens
 * file content, and any other value opens a test's result screen. Both modes check the course
 * purchase flag on the shared adapter first and the item's own lock flag second, so items in a
 * purchased course open even when marked locked. The result mode copies the tapped item's test
 * fields into the adapter before asking the view holder to show results, so the holder reads them
 * from there.
 */
package app.courses.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;

import app.prefs.PrefsManager;

public final class FileItemActionListener implements View.OnClickListener {
    /**
     * Zero selects the file-opening branch; every other value falls to the default branch.
     */
    private final int action;
    private final CourseListAdapter2.ItemViewHolder holder;
    private final Lists list;

    public FileItemActionListener(CourseListAdapter2.ItemViewHolder holder, Lists list, int action) {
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

                if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                    // Only file types "8", "7" and "1" are opened; for any other type a tap in a
                    // purchased course does nothing.
                    if (list.getFile_type().equalsIgnoreCase("8") || list.getFile_type().equalsIgnoreCase("7") || list.getFile_type().equalsIgnoreCase("1")) {
                        // Each matching type is opened with the fixed content label "pdf",
                        // whichever of the three it is.
                        Helper.openContent(holder.adapter.activity, list.getPayload().getCourse_id(), list.getId(), list.getPayload().getTopic_id(), list.getPayload().getTile_type(), list.getPayload().getTile_id(), list.getPayload().getRevert_api(), "pdf", list.getThumbnail_url(), list.getTitle(), SingleStudy.userName);
                        return;
                    }
                    return;
                } else if (list.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(holder.adapter.activity, PurchaseActivity.class);
                    intent.putExtra("single_study", holder.adapter.courseDetail);
                    Helper.openActivity(intent, holder.adapter.activity);
                    return;
                } else if (list.getFile_type().equalsIgnoreCase("8") || list.getFile_type().equalsIgnoreCase("7") || list.getFile_type().equalsIgnoreCase("1")) {
                    Helper.openContent(holder.adapter.activity, list.getPayload().getCourse_id(), list.getId(), list.getPayload().getTopic_id(), list.getPayload().getTile_type(), list.getPayload().getTile_id(), list.getPayload().getRevert_api(), "pdf", list.getThumbnail_url(), list.getTitle(), SingleStudy.userName);
                    return;
                } else {
                    return;
                }
            }
            default: {
                CourseListAdapter2.ItemViewHolder holder = this.holder;
                Lists list = this.list;
                // The network is checked before anything else, so offline taps only show a toast
                // and leave the adapter state untouched.
                if (!Helper.isNetworkConnected(holder.adapter.activity)) {
                    Toast.makeText(holder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                    // The course id is committed to shared preferences under "id" with commit,
                    // which writes synchronously, before the result screen opens.
                    PrefsManager.getInstance().editor.putString("id", holder.adapter.courseDetail.getData().getCourseDetail().getId()).commit();
                    holder.adapter.testId = list.getId();
                    holder.adapter.testSeriesName = list.getTest_series_name();
                    holder.adapter.totalQuestions = list.getTotal_questions();
                    holder.adapter.resultDate = list.getResult_date();
                    holder.adapter.submissionType = list.getSubmission_type();
                    // firstAttempt is reset to "0" on every result tap, whatever the earlier value
                    // was.
                    holder.adapter.firstAttempt = "0";
                    holder.adapter.selectedItem = list;
                    holder.openResultScreen();
                } else if (list.getIs_locked().equalsIgnoreCase("1")) {
                    // A locked item in an unpurchased course hands off to the study screen's trial
                    // flow; if no study screen is attached, the tap does nothing.
                    SingleStudy singleStudy = holder.adapter.singleStudy;
                    if (singleStudy != null) {
                        singleStudy.try_it_now();
                    }
                } else {
                    // The unlocked, unpurchased path stores the same fields as the purchased path
                    // in a different order, so both reach openResultScreen with identical adapter
                    // state.
                    PrefsManager.getInstance().editor.putString("id", holder.adapter.courseDetail.getData().getCourseDetail().getId()).commit();
                    holder.adapter.testId = list.getId();
                    holder.adapter.testSeriesName = list.getTest_series_name();
                    holder.adapter.totalQuestions = list.getTotal_questions();
                    holder.adapter.firstAttempt = "0";
                    holder.adapter.resultDate = list.getResult_date();
                    holder.adapter.selectedItem = list;
                    holder.adapter.submissionType = list.getSubmission_type();
                    holder.openResultScreen();
                }
                return;
            }
        }
    }
}
