/*
 * Handles clicks on two kinds of rows, chosen by mode: mode 0 is a test-series row held by a
 * CourseListAdapter.TestSeriesItemHolder, and any other mode forwards the click to
 * FeedAdapter.onItemClick. For a test-series row, the click passes three checks in turn: the
 * action layout's visibility, the network, and the adapter's accessFlag. It then branches on the
 * label shown in the action layout's first child TextView. Starting or restarting a test copies
 * the row's data into fields of the shared CourseListAdapter before calling launchTest on the
 * holder. Other labels show a snackbar or toast, or open QuizActivity on the result screen or
 * leaderboard.
 */
package app.courses.click;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;
import app.prefs.PrefsManager;
import dao.ResultDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class TestSeriesClickListener implements View.OnClickListener {
    /**
     * 0 selects the test-series handling; every other value sends the click to FeedAdapter.
     */
    public final int mode;
    /**
     * Holds a CourseListAdapter.TestSeriesItemHolder in mode 0 and a feed Data object otherwise;
     * onClick casts it to the type its mode expects, so a mismatch throws ClassCastException.
     */
    public final Object source;
    /**
     * An ArrayList of Lists rows in mode 0, or the FeedAdapter itself in any other mode.
     */
    public final Object items;
    /**
     * In mode 0 the row is read at position - 1, so position 1 maps to the first list element and
     * position must be at least 1.
     */
    public final int position;

    public TestSeriesClickListener(Object source, Object items, int position, int mode) {
        this.mode = mode;
        this.source = source;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The default label is written first, but Java still matches case 0 for mode 0 and sends
        // every other mode to the default block.
        switch (this.mode) {
            default:
                // Passes the feed data, adapter, position and clicked view straight through;
                // nothing else here is touched.
                FeedAdapter.onItemClick((Data) this.source, (FeedAdapter) this.items, this.position, view);
                return;
            case 0:
                CourseListAdapter.TestSeriesItemHolder testSeriesItemHolder = (CourseListAdapter.TestSeriesItemHolder) this.source;
                ArrayList items = (ArrayList) this.items;
                int i = this.position;
                View cardView = testSeriesItemHolder.itemCard;
                CourseListAdapter courseListAdapter = testSeriesItemHolder.adapter;
                // Runs on every mode-0 click before any check, so even an offline click restyles
                // the card.
                cardView.setBackgroundDrawable(courseListAdapter.context.getResources().getDrawable(R.drawable.nav_ripple));
                // When the action layout is hidden or gone, the click does nothing beyond the
                // background change.
                if (testSeriesItemHolder.actionLayout.getVisibility() == View.VISIBLE) {
                    // The network check comes first for every label, including the ATTEMPTED
                    // branch that only shows a snackbar.
                    if (!Helper.isNetworkConnected(courseListAdapter.context)) {
                        Toast.makeText(courseListAdapter.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (courseListAdapter.accessFlag.equalsIgnoreCase("1")) {
                        PrefsManager prefsManager = PrefsManager.getInstance();
                        String courseId = courseListAdapter.courseDetail.getData().getCourseDetail().getId();
                        // The course id is committed under key "id" before the label is read, so
                        // it is stored even when the label matches no branch and the click ends
                        // with no other effect.
                        prefsManager.editor.putString("id", courseId).commit();
                        // The label of the row's action button decides what a click does
                        String actionText = ((TextView) testSeriesItemHolder.actionLayout.getChildAt(0)).getText().toString();
                        // Copies the row's id, name, question count, result date, submission type
                        // and the Lists object itself into the adapter, with firstAttempt "0", and
                        // only then calls launchTest, which takes no arguments.
                        if (actionText.equalsIgnoreCase("RE-ATTEMPT")) {
                            courseListAdapter.testId = ((Lists) items.get(i - 1)).getId();
                            courseListAdapter.testSeriesName = ((Lists) items.get(i - 1)).getTest_series_name();
                            courseListAdapter.totalQuestions = ((Lists) items.get(i - 1)).getTotal_questions();
                            courseListAdapter.resultDate = ((Lists) items.get(i - 1)).getResult_date();
                            courseListAdapter.submissionType = ((Lists) items.get(i - 1)).getSubmission_type();
                            courseListAdapter.firstAttempt = "0";
                            courseListAdapter.selectedItem = (Lists) items.get(i - 1);
                            testSeriesItemHolder.launchTest();
                            return;
                        } else if (actionText.equalsIgnoreCase("Attempt Now")) {
                            courseListAdapter.testId = ((Lists) items.get(i - 1)).getId();
                            courseListAdapter.testSeriesName = ((Lists) items.get(i - 1)).getTest_series_name();
                            courseListAdapter.totalQuestions = ((Lists) items.get(i - 1)).getTotal_questions();
                            courseListAdapter.firstAttempt = "1";
                            courseListAdapter.resultDate = ((Lists) items.get(i - 1)).getResult_date();
                            courseListAdapter.submissionType = ((Lists) items.get(i - 1)).getSubmission_type();
                            courseListAdapter.selectedItem = (Lists) items.get(i - 1);
                            testSeriesItemHolder.launchTest();
                            return;
                        } else if (actionText.equalsIgnoreCase("ATTEMPTED")) {
                            // A null, empty, "0" or "1" result date counts as no date to show;
                            // null is tested first so equalsIgnoreCase is never called on null.
                            // The result DAO then says whether the result is still pending for
                            // this test id and MakeMyExam.userId, which picks the snackbar text.
                            if (((Lists) items.get(i - 1)).getResult_date() == null || ((Lists) items.get(i - 1)).getResult_date().equalsIgnoreCase("0") || ((Lists) items.get(i - 1)).getResult_date().equalsIgnoreCase("1") || ((Lists) items.get(i - 1)).getResult_date().equalsIgnoreCase("")) {
                                if (((ResultDao) courseListAdapter.database.getResultDao()).isResultPending(((Lists) items.get(i - 1)).getId(), MakeMyExam.userId)) {
                                    Snackbar.make(view, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Snackbar.make(view, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // The result date is a Unix timestamp in seconds
                            String formattedDate = new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(((Lists) items.get(i - 1)).getResult_date()) * 1000));
                            // The date above uses hh with the a marker, so it shows a 12-hour time
                            // with AM or PM in the device's default locale and time zone.
                            // Long.parseLong yields a long, so the multiplication cannot overflow
                            // int: "1000" becomes 1,000,000 milliseconds. Any text that is not
                            // digits makes parseLong throw NumberFormatException.
                            Snackbar.make(view, "Your Result will be declare on " + formattedDate, Snackbar.LENGTH_SHORT).show();
                            return;
                        } else if (actionText.equalsIgnoreCase(courseListAdapter.context.getResources().getString(R.string.view_rank))) {
                            courseListAdapter.testId = ((Lists) items.get(i - 1)).getId();
                            courseListAdapter.testSeriesName = ((Lists) items.get(i - 1)).getTest_series_name();
                            courseListAdapter.totalQuestions = ((Lists) items.get(i - 1)).getTotal_questions();
                            // A state of "1" opens QuizActivity on the result screen; both
                            // result-date branches below pass the same extras, with the test id
                            // under "status" and first_attempt "1".
                            if (((Lists) items.get(i - 1)).getState().equalsIgnoreCase("1")) {
                                if (((Lists) items.get(i - 1)).getResult_date() == null || ((Lists) items.get(i - 1)).getResult_date().equalsIgnoreCase("") || ((Lists) items.get(i - 1)).getResult_date().equalsIgnoreCase("0") || ((Lists) items.get(i - 1)).getResult_date().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(courseListAdapter.context, QuizActivity.class);
                                    intent.putExtra("frag_type", "resultscreen");
                                    intent.putExtra("status", courseListAdapter.testId);
                                    intent.putExtra("name", courseListAdapter.testSeriesName);
                                    intent.putExtra("first_attempt", "1");
                                    Helper.openActivity(intent, courseListAdapter.context);
                                    return;
                                }
                                Intent intent = new Intent(courseListAdapter.context, QuizActivity.class);
                                intent.putExtra("frag_type", "resultscreen");
                                intent.putExtra("status", courseListAdapter.testId);
                                intent.putExtra("name", courseListAdapter.testSeriesName);
                                intent.putExtra("first_attempt", "1");
                                Helper.openActivity(intent, courseListAdapter.context);
                                return;
                            } else if (((Lists) items.get(i - 1)).getHide_leaderboard() != null && ((Lists) items.get(i - 1)).getHide_leaderboard().equalsIgnoreCase("1")) {
                                Toast.makeText(courseListAdapter.context, "You can't see your result as you haven't attempted the test", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // Otherwise the leaderboard opens, with no first_attempt extra.
                                Intent intent = new Intent(courseListAdapter.context, QuizActivity.class);
                                intent.putExtra("frag_type", "leader_board");
                                intent.putExtra("status", courseListAdapter.testId);
                                intent.putExtra("name", courseListAdapter.testSeriesName);
                                // Unlike the other launches, this one calls startActivity on the
                                // adapter's context directly instead of going through
                                // Helper.openActivity.
                                courseListAdapter.context.startActivity(intent);
                                return;
                            }
                        } else {
                            // A label that matches none of the four leaves only the course id
                            // written above.
                            return;
                        }
                    } else {
                        // Reached when accessFlag is not "1"; index is the same position - 1 as in
                        // the branch above.
                        int index = i - 1;
                        // A locked row calls try_it_now on the adapter's SingleStudy fragment when
                        // one is set; with no fragment the click ends quietly.
                        if (((Lists) items.get(index)).getIs_locked().equalsIgnoreCase("1")) {
                            SingleStudy singleStudy = courseListAdapter.singleStudy;
                            if (singleStudy != null) {
                                singleStudy.try_it_now();
                                return;
                            }
                            return;
                        }
                        // An unlocked row runs the same label dispatch as the access branch, with
                        // the same writes to preferences and to the adapter.
                        PrefsManager prefsManager = PrefsManager.getInstance();
                        String courseId = courseListAdapter.courseDetail.getData().getCourseDetail().getId();
                        prefsManager.editor.putString("id", courseId).commit();
                        String actionText = ((TextView) testSeriesItemHolder.actionLayout.getChildAt(0)).getText().toString();
                        if (actionText.equalsIgnoreCase("RE-ATTEMPT")) {
                            courseListAdapter.testId = ((Lists) items.get(index)).getId();
                            courseListAdapter.testSeriesName = ((Lists) items.get(index)).getTest_series_name();
                            courseListAdapter.totalQuestions = ((Lists) items.get(index)).getTotal_questions();
                            courseListAdapter.firstAttempt = "0";
                            courseListAdapter.resultDate = ((Lists) items.get(index)).getResult_date();
                            courseListAdapter.submissionType = ((Lists) items.get(index)).getSubmission_type();
                            courseListAdapter.selectedItem = (Lists) items.get(index);
                            testSeriesItemHolder.launchTest();
                            return;
                        } else if (actionText.equalsIgnoreCase("Attempt Now")) {
                            courseListAdapter.testId = ((Lists) items.get(index)).getId();
                            courseListAdapter.testSeriesName = ((Lists) items.get(index)).getTest_series_name();
                            courseListAdapter.totalQuestions = ((Lists) items.get(index)).getTotal_questions();
                            courseListAdapter.firstAttempt = "1";
                            courseListAdapter.resultDate = ((Lists) items.get(index)).getResult_date();
                            courseListAdapter.submissionType = ((Lists) items.get(index)).getSubmission_type();
                            courseListAdapter.selectedItem = (Lists) items.get(index);
                            testSeriesItemHolder.launchTest();
                            return;
                        } else if (actionText.equalsIgnoreCase("ATTEMPTED")) {
                            // Same no-date rule as above: null, "0", "1" or empty skips the date
                            // parse and asks the result DAO whether the result is pending.
                            if (((Lists) items.get(index)).getResult_date() == null || ((Lists) items.get(index)).getResult_date().equalsIgnoreCase("0") || ((Lists) items.get(index)).getResult_date().equalsIgnoreCase("1") || ((Lists) items.get(index)).getResult_date().equalsIgnoreCase("")) {
                                if (((ResultDao) courseListAdapter.database.getResultDao()).isResultPending(((Lists) items.get(index)).getId(), MakeMyExam.userId)) {
                                    Snackbar.make(view, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Snackbar.make(view, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Seconds times 1000 gives milliseconds, as in the access branch.
                            String formattedDate = new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(((Lists) items.get(index)).getResult_date()) * 1000));
                            Snackbar.make(view, "Your Result will be declare on " + formattedDate, Snackbar.LENGTH_SHORT).show();
                            return;
                        } else if (actionText.equalsIgnoreCase(courseListAdapter.context.getResources().getString(R.string.view_rank))) {
                            courseListAdapter.testId = ((Lists) items.get(index)).getId();
                            courseListAdapter.testSeriesName = ((Lists) items.get(index)).getTest_series_name();
                            courseListAdapter.totalQuestions = ((Lists) items.get(index)).getTotal_questions();
                            if (((Lists) items.get(index)).getState().equalsIgnoreCase("1")) {
                                if (((Lists) items.get(index)).getResult_date() == null || ((Lists) items.get(index)).getResult_date().equalsIgnoreCase("") || ((Lists) items.get(index)).getResult_date().equalsIgnoreCase("0") || ((Lists) items.get(index)).getResult_date().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(courseListAdapter.context, QuizActivity.class);
                                    intent.putExtra("frag_type", "resultscreen");
                                    intent.putExtra("status", courseListAdapter.testId);
                                    intent.putExtra("name", courseListAdapter.testSeriesName);
                                    intent.putExtra("first_attempt", "1");
                                    Helper.openActivity(intent, courseListAdapter.context);
                                    return;
                                }
                                Intent intent = new Intent(courseListAdapter.context, QuizActivity.class);
                                intent.putExtra("frag_type", "resultscreen");
                                intent.putExtra("status", courseListAdapter.testId);
                                intent.putExtra("name", courseListAdapter.testSeriesName);
                                intent.putExtra("first_attempt", "1");
                                Helper.openActivity(intent, courseListAdapter.context);
                                return;
                            } else if (((Lists) items.get(index)).getHide_leaderboard() != null && ((Lists) items.get(index)).getHide_leaderboard().equalsIgnoreCase("1")) {
                                Toast.makeText(courseListAdapter.context, "You can't see your result as you haven't attempted the test", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                Intent intent = new Intent(courseListAdapter.context, QuizActivity.class);
                                intent.putExtra("frag_type", "leader_board");
                                intent.putExtra("status", courseListAdapter.testId);
                                intent.putExtra("name", courseListAdapter.testSeriesName);
                                // This leaderboard launch also calls startActivity on the context
                                // directly.
                                courseListAdapter.context.startActivity(intent);
                                return;
                            }
                        } else {
                            // Unmatched label: only the preferences write has happened.
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
