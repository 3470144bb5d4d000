/*
 * Click listener for two kinds of list item. Type 0 forwards subject clicks to the sub-category
 * adapter's static handler; any other type opens a test from a course's test-series list. For
 * tests, network state, purchase state and the lock flag decide what happens. The click either
 * shows a toast, calls try_it_now on the single-study screen, or copies the chosen test's fields
 * onto the adapter and opens it through the holder.
 */
package app.listeners5;

import android.view.View;
import android.widget.Toast;

import app.courses.click.CourseListAdapter2;
import app.prefs.PrefsManager;

import com.elranex.android.Intro.Adaoter.SubCatAdapter;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.util.ArrayList;

public final class ListItemClickListener2 implements View.OnClickListener {
    public final Object owner;
    public final ArrayList items;
    public final int position;
    public final int type;

    public ListItemClickListener2(ArrayList items, int position, SubCatAdapter adapter) {
        this.type = 0;
        this.items = items;
        this.position = position;
        this.owner = adapter;
    }

    /**
     * Sets type 1; owner holds the view holder whose adapter receives the selected test's fields.
     */
    public ListItemClickListener2(CourseListAdapter2.TestSeriesViewHolder holder, ArrayList items, int position) {
        this.type = 1;
        this.owner = holder;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch(this.type) {
            case 0:
                SubCatAdapter.SubjectItemHolder.onSubjectClick(this.items, this.position, (SubCatAdapter)this.owner, v);
                return;
            default:
                CourseListAdapter2.TestSeriesViewHolder holder = (CourseListAdapter2.TestSeriesViewHolder)this.owner;
                ArrayList<Lists> m_test_list = this.items;
                int pos = this.position;
                // When offline, the click only shows a toast.
                if (!Helper.isNetworkConnected(holder.adapter.activity)) {
                    Toast.makeText(holder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                    PrefsManager prefs = PrefsManager.getInstance();
                    String courseId = holder.adapter.courseDetail.getData().getCourseDetail().getId();
                    // The course id is committed to the shared "id" preference before openTest
                    // runs.
                    prefs.editor.putString("id", courseId).commit();
                    // Position is 1-based here: position 1 selects list element 0.
                    holder.adapter.testId = m_test_list.get(pos - 1).getId();
                    holder.adapter.testSeriesName = m_test_list.get(pos - 1).getTest_series_name();
                    holder.adapter.totalQuestions = m_test_list.get(pos - 1).getTotal_questions();
                    holder.adapter.resultDate = m_test_list.get(pos - 1).getResult_date();
                    holder.adapter.submissionType = m_test_list.get(pos - 1).getSubmission_type();
                    // firstAttempt is reset to "0" each time a test is opened.
                    holder.adapter.firstAttempt = "0";
                    holder.adapter.selectedItem = m_test_list.get(pos - 1);
                    holder.openTest();
                } else if (m_test_list.get(pos - 1).getIs_locked().equalsIgnoreCase("1")) {
                    SingleStudy single = holder.adapter.singleStudy;
                    if (single != null) {
                        single.try_it_now();
                    }
                } else {
                    // Unlocked tests in an unpurchased course are opened the same way as in a
                    // purchased one.
                    PrefsManager prefs = PrefsManager.getInstance();
                    String courseId = holder.adapter.courseDetail.getData().getCourseDetail().getId();
                    prefs.editor.putString("id", courseId).commit();
                    holder.adapter.testId = m_test_list.get(pos - 1).getId();
                    holder.adapter.testSeriesName = m_test_list.get(pos - 1).getTest_series_name();
                    holder.adapter.totalQuestions = m_test_list.get(pos - 1).getTotal_questions();
                    holder.adapter.firstAttempt = "0";
                    holder.adapter.resultDate = m_test_list.get(pos - 1).getResult_date();
                    holder.adapter.selectedItem = m_test_list.get(pos - 1);
                    holder.adapter.submissionType = m_test_list.get(pos - 1).getSubmission_type();
                    holder.openTest();
                }
        }
    }
}
