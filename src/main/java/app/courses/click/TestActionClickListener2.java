/*
 * Handles a tap on the action button of a test series row in the course list. The tap checks the
 * network first and then the adapter's access flag. The label on the button then picks the step:
 * start or restart the test through holder.openTest(), report when a submitted result will appear,
 * or open the result or leaderboard screen in QuizActivity. Before starting a test, the item's
 * details are copied into shared fields on the adapter. Without access, a locked item instead
 * calls SingleStudy.try_it_now() and stores nothing.
 */
package app.courses.click;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.checks.StringUtils;
import app.checks.UiHelpers;
import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import app.clicks2.CourseTextUtils;
import dao.ResultDao;
import app.helpers.ConverterUtils;
import app.prefs.PrefsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Built with the row holder, the backing item list and the row's adapter position. Each tap reads
 * one Lists item from that list.
 */
public final class TestActionClickListener2 implements View.OnClickListener {
    public final CourseListAdapter2.TestSeriesViewHolder holder;
    /**
     * Raw list whose entries are cast to Lists on each read. Indexed one below the stored adapter
     * position.
     */
    public final ArrayList lists;
    /**
     * Adapter position of the row, captured when the listener was made. It is one higher than the
     * matching list index.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        CourseListAdapter2.TestSeriesViewHolder holder = this.holder;
        ArrayList lists = this.lists;
        // The position is decremented only in this local copy, so the field keeps its value and
        // every tap on the row reads the same item. For example, position 5 reads lists.get(4)
        // each time.
        int position = this.position;
        // The network check comes first, so when offline nothing is stored and no screen opens.
        if (!Helper.isNetworkConnected(holder.adapter.activity)) {
            Toast.makeText(holder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (holder.adapter.accessFlag.equalsIgnoreCase("1")) {
            PrefsManager prefsManager = PrefsManager.getInstance();
            String courseId = CourseTextUtils.getCourseId(holder.adapter.courseDetail);
            // The course id is stored under "id" before the label is examined. It is written even
            // when the label matches none of the branches.
            prefsManager.editor.putString("id", courseId).commit();
            // The label is read from actionLayout's first child, which must be a TextView or the
            // cast throws ClassCastException.
            if (UiHelpers.textEqualsIgnoreCase((TextView) holder.actionLayout.getChildAt(0), "RE-ATTEMPT")) {
                // the item sits one slot before the adapter position
                position--;
                holder.adapter.testId = ((Lists) lists.get(position)).getId();
                holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                holder.adapter.resultDate = ((Lists) lists.get(position)).getResult_date();
                holder.adapter.submissionType = ((Lists) lists.get(position)).getSubmission_type();
                // "0" marks a repeat attempt, while the Attempt Now branch below sets "1". This is
                // the only difference between the two branches in what they store.
                holder.adapter.firstAttempt = "0";
                holder.adapter.selectedItem = (Lists) lists.get(position);
                // openTest runs after all the shared adapter fields for this item are set. The
                // item must be chosen and copied before the test opens.
                holder.openTest();
            } else if (UiHelpers.textEqualsIgnoreCase((TextView) holder.actionLayout.getChildAt(0), "Attempt Now")) {
                position--;
                holder.adapter.testId = ((Lists) lists.get(position)).getId();
                holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                // Same fields as the re-attempt branch, in a different order, but with
                // firstAttempt set to "1".
                holder.adapter.firstAttempt = "1";
                holder.adapter.resultDate = ((Lists) lists.get(position)).getResult_date();
                holder.adapter.submissionType = ((Lists) lists.get(position)).getSubmission_type();
                holder.adapter.selectedItem = (Lists) lists.get(position);
                holder.openTest();
            } else if (UiHelpers.textEqualsIgnoreCase((TextView) holder.actionLayout.getChildAt(0), "ATTEMPTED")) {
                position--;
                // A result date counts as set unless it is null, "0", "1" or empty. The three
                // string checks are safe only because the null check comes first.
                if (((Lists) lists.get(position)).getResult_date() != null
                        && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("0")
                        && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("1")
                        && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("")) {
                    // With a result date, a snackbar shows the date in "dd MMM yyyy hh:mm a" form,
                    // built from the item's result date through scaleResultDate with 1000.
                    StringBuilder builder = ConverterUtils.newStringBuilder("Your Result will be declare on ");
                    StringUtils.appendDateAndShowSnackbar(new SimpleDateFormat("dd MMM yyyy hh:mm a"),
                            new Date(UiHelpers.scaleResultDate((Lists) lists.get(position), 1000L)), builder, view, -1);
                } else {
                    ResultDao resultDao = holder.adapter.database.getResultDao();
                    String id = ((Lists) lists.get(position)).getId();
                    String userId = MakeMyExam.userId;
                    // With no usable result date, a pending result stored locally for this test
                    // and user chooses which of the two messages appears. The cast throws
                    // ClassCastException if the DAO is not a ResultDao.
                    if (((ResultDao) resultDao).isResultPending(id, userId)) {
                        Snackbar.make(view, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(view, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                    }
                }
            } else {
                // The view-rank label is matched against a string resource, so it follows the
                // app's current language. A label that matches nothing leaves the tap with no
                // effect beyond the stored course id.
                String label = ((TextView) holder.actionLayout.getChildAt(0)).getText().toString();
                if (StringUtils.equalsResource(holder.adapter.activity, R.string.view_rank, label)) {
                    position--;
                    // The test id, name and question count are stored on the adapter before any
                    // screen opens. The intents below read the id and name back from the adapter.
                    holder.adapter.testId = ((Lists) lists.get(position)).getId();
                    holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                    holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                    // A state of "1" opens the result screen. Any other state goes on to the
                    // leaderboard check. A null state throws NullPointerException.
                    if (((Lists) lists.get(position)).getState().equalsIgnoreCase("1")) {
                        // Both branches of this date check build the same result-screen intent
                        // with first_attempt "1", so the result date does not change which screen
                        // opens here.
                        if (((Lists) lists.get(position)).getResult_date() != null
                                && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("")
                                && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("0")
                                && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("1")) {
                            // The frag_type extra selects the screen inside QuizActivity. The test
                            // id is carried under the "status" key.
                            Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                            intent.putExtra("frag_type", "resultscreen");
                            intent.putExtra("status", holder.adapter.testId);
                            intent.putExtra("name", holder.adapter.testSeriesName);
                            intent.putExtra("first_attempt", "1");
                            Helper.openActivity(intent, holder.adapter.activity);
                        } else {
                            Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                            intent.putExtra("frag_type", "resultscreen");
                            intent.putExtra("status", holder.adapter.testId);
                            intent.putExtra("name", holder.adapter.testSeriesName);
                            intent.putExtra("first_attempt", "1");
                            Helper.openActivity(intent, holder.adapter.activity);
                        }
                    } else if (((Lists) lists.get(position)).getHide_leaderboard() != null
                            && ((Lists) lists.get(position)).getHide_leaderboard().equalsIgnoreCase("1")) {
                        Toast.makeText(holder.adapter.activity, "You can't see your result as you haven't attempted the test", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                        intent.putExtra("frag_type", "leader_board");
                        intent.putExtra("status", holder.adapter.testId);
                        intent.putExtra("name", holder.adapter.testSeriesName);
                        // The leaderboard opens through startActivity on the activity directly,
                        // while the result screen uses Helper.openActivity.
                        holder.adapter.activity.startActivity(intent);
                    }
                }
            }
        } else {
            // On this path the index is adjusted before any check, because is_locked is read at
            // once. A null is_locked value throws NullPointerException.
            position--;
            // A locked item hands control to the course's SingleStudy fragment. If that fragment
            // is not set, the tap does nothing and no course id is stored.
            if (((Lists) lists.get(position)).getIs_locked().equalsIgnoreCase("1")) {
                SingleStudy study = holder.adapter.singleStudy;
                if (study != null) {
                    study.try_it_now();
                }
            } else {
                // An unlocked item gets the same label handling as the access path. The only
                // difference is that the index is already adjusted.
                PrefsManager prefsManager = PrefsManager.getInstance();
                String courseId = CourseTextUtils.getCourseId(holder.adapter.courseDetail);
                prefsManager.editor.putString("id", courseId).commit();
                if (UiHelpers.textEqualsIgnoreCase((TextView) holder.actionLayout.getChildAt(0), "RE-ATTEMPT")) {
                    holder.adapter.testId = ((Lists) lists.get(position)).getId();
                    holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                    holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                    holder.adapter.firstAttempt = "0";
                    holder.adapter.resultDate = ((Lists) lists.get(position)).getResult_date();
                    holder.adapter.submissionType = ((Lists) lists.get(position)).getSubmission_type();
                    holder.adapter.selectedItem = (Lists) lists.get(position);
                    holder.openTest();
                } else if (UiHelpers.textEqualsIgnoreCase((TextView) holder.actionLayout.getChildAt(0), "Attempt Now")) {
                    holder.adapter.testId = ((Lists) lists.get(position)).getId();
                    holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                    holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                    holder.adapter.firstAttempt = "1";
                    holder.adapter.resultDate = ((Lists) lists.get(position)).getResult_date();
                    holder.adapter.submissionType = ((Lists) lists.get(position)).getSubmission_type();
                    holder.adapter.selectedItem = (Lists) lists.get(position);
                    holder.openTest();
                } else if (UiHelpers.textEqualsIgnoreCase((TextView) holder.actionLayout.getChildAt(0), "ATTEMPTED")) {
                    // Same rule as above: null, "0", "1" and empty all count as no result date.
                    if (((Lists) lists.get(position)).getResult_date() != null
                            && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("0")
                            && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("1")
                            && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("")) {
                        StringBuilder builder = ConverterUtils.newStringBuilder("Your Result will be declare on ");
                        StringUtils.appendDateAndShowSnackbar(new SimpleDateFormat("dd MMM yyyy hh:mm a"),
                                new Date(UiHelpers.scaleResultDate((Lists) lists.get(position), 1000L)), builder, view, -1);
                    } else {
                        ResultDao resultDao = holder.adapter.database.getResultDao();
                        String id = ((Lists) lists.get(position)).getId();
                        String userId = MakeMyExam.userId;
                        if (((ResultDao) resultDao).isResultPending(id, userId)) {
                            Snackbar.make(view, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                        } else {
                            Snackbar.make(view, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    String label = ((TextView) holder.actionLayout.getChildAt(0)).getText().toString();
                    // Here the item comes from lists.get(position), which already points one slot
                    // before the adapter position.
                    if (StringUtils.equalsResource(holder.adapter.activity, R.string.view_rank, label)) {
                        holder.adapter.testId = ((Lists) lists.get(position)).getId();
                        holder.adapter.testSeriesName = ((Lists) lists.get(position)).getTest_series_name();
                        holder.adapter.totalQuestions = ((Lists) lists.get(position)).getTotal_questions();
                        // As on the access path, both date branches below open the same result
                        // screen with first_attempt "1".
                        if (((Lists) lists.get(position)).getState().equalsIgnoreCase("1")) {
                            if (((Lists) lists.get(position)).getResult_date() != null
                                    && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("")
                                    && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("0")
                                    && !((Lists) lists.get(position)).getResult_date().equalsIgnoreCase("1")) {
                                Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                                intent.putExtra("frag_type", "resultscreen");
                                intent.putExtra("status", holder.adapter.testId);
                                intent.putExtra("name", holder.adapter.testSeriesName);
                                intent.putExtra("first_attempt", "1");
                                Helper.openActivity(intent, holder.adapter.activity);
                            } else {
                                Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                                intent.putExtra("frag_type", "resultscreen");
                                intent.putExtra("status", holder.adapter.testId);
                                intent.putExtra("name", holder.adapter.testSeriesName);
                                intent.putExtra("first_attempt", "1");
                                Helper.openActivity(intent, holder.adapter.activity);
                            }
                        } else if (((Lists) lists.get(position)).getHide_leaderboard() != null
                                && ((Lists) lists.get(position)).getHide_leaderboard().equalsIgnoreCase("1")) {
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(holder.adapter.activity, "You can't see your result as you haven't attempted the test",
                                    0).show();
                        } else {
                            Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                            intent.putExtra("frag_type", "leader_board");
                            intent.putExtra("status", holder.adapter.testId);
                            intent.putExtra("name", holder.adapter.testSeriesName);
                            holder.adapter.activity.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * The row holder, list and position are fixed when the listener is built. The position is
     * expected to be one more than the item's list index.
     */
    public TestActionClickListener2(CourseListAdapter2.TestSeriesViewHolder testSeriesViewHolder, ArrayList arrayList, int n) {
        this.holder = testSeriesViewHolder;
        this.lists = arrayList;
        this.position = n;
    }
}
