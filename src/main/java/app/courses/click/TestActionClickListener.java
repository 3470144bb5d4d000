/*
 * Handles taps on a test list row's two controls. Mode 0 opens the item's image in WebViewActivty,
 * or the purchase screen for a locked item in an unpurchased course. Any other mode needs a
 * network connection and then acts on the label shown in the first child of holder.actionLayout.
 * The two attempt labels copy the item's test fields into shared fields on the adapter before
 * calling holder.openTest(), so the adapter holds the selected test when that call runs.
 * "ATTEMPTED" only shows a Snackbar about the result, and the view-rank label opens QuizActivity
 * on the result screen or the leader board.
 */
package app.courses.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.prefs.PrefsManager;
import dao.ResultDao;

public final class TestActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the image path; every other value selects the attempt path.
     */
    public final int mode;
    /**
     * The holder gives access to both the adapter's shared test fields and the actionLayout whose
     * label picks the action.
     */
    public final CourseListAdapter2.ItemViewHolder holder;
    public final Lists item;

    public TestActionClickListener(CourseListAdapter2.ItemViewHolder holder, Lists item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                //image
                if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                    // Purchased: the image opens if either the URL or the id is non-empty. The
                    // "url" extra can still be empty when only the id is set.
                    if (!TextUtils.isEmpty(item.getFile_url()) ||
                            !TextUtils.isEmpty(item.getId())) {
                        Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                        intent.putExtra("type", item.getTitle());
                        intent.putExtra("url", item.getFile_url());
                        intent.putExtra("file_type", "image");
                        com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                    } else {
                        Toast.makeText(holder.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                    }
                } else if (item.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(holder.adapter.activity, PurchaseActivity.class);
                    intent.putExtra("single_study", holder.adapter.courseDetail);
                    com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);
                } else {
                    // The same emptiness test as the purchased branch, written inverted: only both
                    // fields blank gives the toast.
                    if (TextUtils.isEmpty(item.getFile_url()) && TextUtils.isEmpty(item.getId())) {
                        Toast.makeText(holder.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                        intent.putExtra("type", item.getTitle());
                        intent.putExtra("url", item.getFile_url());
                        intent.putExtra("file_type", "image");
                        com.elranex.android.Utils.Helper.openActivity(intent, holder.adapter.activity);

                    }
                }

                break;
            default:
                //attempt
                if (!Helper.isNetworkConnected(holder.adapter.activity)) {
                    Toast.makeText(holder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();

                } else {
                    if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                        // The course id is saved under the "id" key before the label is checked.
                        // It is stored even when the tap ends in a message rather than a test.
                        PrefsManager.getInstance().editor.putString("id", holder.adapter.courseDetail.getData().getCourseDetail().getId()).commit();
                        // The action is chosen by the first child's visible text, compared
                        // case-insensitively. That child must be a TextView or the cast throws,
                        // and text matching none of the four labels does nothing.
                        if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("RE-ATTEMPT")) {
                            holder.adapter.testId = item.getId();
                            holder.adapter.testSeriesName = item.getTest_series_name();
                            holder.adapter.totalQuestions = item.getTotal_questions();
                            holder.adapter.resultDate = item.getResult_date();
                            holder.adapter.submissionType = item.getSubmission_type();
                            // firstAttempt "0" marks a repeat attempt; the "Attempt Now" branch
                            // sets "1" instead.
                            holder.adapter.firstAttempt = "0";
                            holder.adapter.selectedItem = item;
                            // openTest() runs only after every field above is set, so they must
                            // stay ahead of this call.
                            holder.openTest();


                        } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("Attempt Now")) {
                            holder.adapter.testId = item.getId();
                            holder.adapter.testSeriesName = item.getTest_series_name();

                            holder.adapter.totalQuestions = item.getTotal_questions();
                            holder.adapter.firstAttempt = "1";
                            holder.adapter.resultDate = item.getResult_date();
                            holder.adapter.submissionType = item.getSubmission_type();
                            holder.adapter.selectedItem = item;
                            holder.openTest();


                        } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("ATTEMPTED")) {
                            // The result date counts as a real date only when it is non-null and
                            // not "", "0" or "1". Otherwise the local ResultDao is asked whether a
                            // result is still pending for this test and MakeMyExam.userId, and the
                            // answer picks one of two messages.
                            if (!(item.getResult_date() != null && !item.getResult_date().equalsIgnoreCase("0") && !item.getResult_date().equalsIgnoreCase("1") && !item.getResult_date().equalsIgnoreCase(""))) {
                                if (((ResultDao) holder.adapter.database.getResultDao()).isResultPending(item.getId(), MakeMyExam.userId)) {
                                    Snackbar.make(v, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();

                                } else {
                                    Snackbar.make(v, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();

                                }
                            } else {
                                SimpleDateFormat simpl = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                                // The stored date is taken as seconds since the epoch and
                                // multiplied by 1000 for Date, so "90" becomes 90000 ms.
                                // Non-numeric text throws NumberFormatException, and the format
                                // uses the device's default locale and time zone.
                                String dateString = simpl.format(new Date(Long.parseLong(item.getResult_date()) * 1000));
                                Snackbar.make(v, "Your Result will be declare on " + dateString, Snackbar.LENGTH_SHORT).show();
                            }

                        } else {
                            // Unlike the fixed English labels above, this label is compared with
                            // the localized view_rank resource.
                            if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase(holder.adapter.activity.getResources().getString(R.string.view_rank))) {
                                holder.adapter.testId = item.getId();
                                holder.adapter.testSeriesName = item.getTest_series_name();
                                holder.adapter.totalQuestions = item.getTotal_questions();

                                // With state "1", QuizActivity opens on "resultscreen" with
                                // first_attempt "1", whether or not a result date is set.
                                if (item.getState().equalsIgnoreCase("1")) {

                                    if (item.getResult_date() != null && !item.getResult_date().equalsIgnoreCase("") && !item.getResult_date().equalsIgnoreCase("0") && !item.getResult_date().equalsIgnoreCase("1")) {

                                        Intent intent9 = new Intent(holder.adapter.activity, QuizActivity.class);
                                        intent9.putExtra("frag_type", "resultscreen");
                                        // The test id travels in the "status" extra, and the
                                        // series name travels in "name".
                                        intent9.putExtra("status", holder.adapter.testId);
                                        intent9.putExtra("name", holder.adapter.testSeriesName);
                                        intent9.putExtra("first_attempt", "1");
                                        com.elranex.android.Utils.Helper.openActivity(intent9, holder.adapter.activity);
                                    } else {
                                        Intent intent9 = new Intent(holder.adapter.activity, QuizActivity.class);
                                        intent9.putExtra("frag_type", "resultscreen");
                                        intent9.putExtra("status", holder.adapter.testId);
                                        intent9.putExtra("name", holder.adapter.testSeriesName);
                                        intent9.putExtra("first_attempt", "1");
                                        com.elranex.android.Utils.Helper.openActivity(intent9, holder.adapter.activity);
                                    }

                                } else {
                                    // Any other state opens the leader board unless
                                    // hide_leaderboard is "1". A null value counts as not hidden.
                                    if (item.getHide_leaderboard() != null && item.getHide_leaderboard().equalsIgnoreCase("1")) {
                                        Toast.makeText(holder.adapter.activity, "You can't see your result as you haven't" +
                                                " attempted the test", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent9 = new Intent(holder.adapter.activity, QuizActivity.class);
                                        intent9.putExtra("frag_type", "leader_board");
                                        intent9.putExtra("status", holder.adapter.testId);
                                        intent9.putExtra("name", holder.adapter.testSeriesName);
                                        // This launch goes through the activity's own
                                        // startActivity rather than Helper.openActivity.
                                        holder.adapter.activity.startActivity(intent9);
                                    }
                                }
                            }
                        }
                    } else {
                        // Unpurchased and locked: the tap goes to SingleStudy.try_it_now() when
                        // the adapter holds that fragment. With a null reference, the tap does
                        // nothing.
                        if (item.getIs_locked().equalsIgnoreCase("1")) {
                            SingleStudy singleStudy = holder.adapter.singleStudy;
                            if (singleStudy != null) {
                                singleStudy.try_it_now();
                            }
                        } else {
                            // Unpurchased but unlocked items follow the same label logic as
                            // purchased ones, saving the course id first here as well.
                            PrefsManager.getInstance().editor.putString("id", holder.adapter.courseDetail.getData().getCourseDetail().getId()).commit();
                            if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("RE-ATTEMPT")) {

                                holder.adapter.testId = item.getId();
                                holder.adapter.testSeriesName = item.getTest_series_name();


                                holder.adapter.totalQuestions = item.getTotal_questions();
                                // Repeat attempt: the same fields as the purchased branch are set
                                // before openTest(), with firstAttempt "0".
                                holder.adapter.firstAttempt = "0";
                                holder.adapter.resultDate = item.getResult_date();
                                holder.adapter.submissionType = item.getSubmission_type();
                                holder.adapter.selectedItem = item;
                                holder.openTest();

                            } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("Attempt Now")) {

                                holder.adapter.testId = item.getId();
                                holder.adapter.testSeriesName = item.getTest_series_name();
                                holder.adapter.totalQuestions = item.getTotal_questions();
                                // First attempt: firstAttempt is "1" and selectedItem points at
                                // this row's item.
                                holder.adapter.firstAttempt = "1";
                                holder.adapter.resultDate = item.getResult_date();
                                holder.adapter.submissionType = item.getSubmission_type();
                                holder.adapter.selectedItem = item;
                                holder.openTest();
                            } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("ATTEMPTED")) {

                                // The same real-date rule applies: null, "", "0" and "1" fall back
                                // to the pending-result lookup.
                                if (!(item.getResult_date() != null && !item.getResult_date().equalsIgnoreCase("0") && !item.getResult_date().equalsIgnoreCase("1") && !item.getResult_date().equalsIgnoreCase(""))) {
                                    if (((ResultDao) holder.adapter.database.getResultDao()).isResultPending(item.getId(), MakeMyExam.userId)) {
                                        Snackbar.make(v, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                                    } else {
                                        Snackbar.make(v, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                                    }
                                } else {
                                    SimpleDateFormat simpl = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                                    // As above, seconds are converted to milliseconds before
                                    // formatting.
                                    String dateString = simpl.format(new Date(Long.parseLong(item.getResult_date()) * 1000));
                                    Snackbar.make(v, "Your Result will be declare on " + dateString, Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                // The localized view_rank label again sets the adapter's test
                                // fields before choosing the result screen or the leader board.
                                if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase(holder.adapter.activity.getResources().getString(R.string.view_rank))) {
                                    holder.adapter.testId = item.getId();
                                    holder.adapter.testSeriesName = item.getTest_series_name();
                                    holder.adapter.totalQuestions = item.getTotal_questions();

                                    // With state "1", the result screen opens whatever the result
                                    // date holds.
                                    if (item.getState().equalsIgnoreCase("1")) {

                                        if (item.getResult_date() != null && !item.getResult_date().equalsIgnoreCase("") && !item.getResult_date().equalsIgnoreCase("0") && !item.getResult_date().equalsIgnoreCase("1")) {

                                            Intent intent9 = new Intent(holder.adapter.activity, QuizActivity.class);
                                            intent9.putExtra("frag_type", "resultscreen");
                                            intent9.putExtra("status", holder.adapter.testId);
                                            intent9.putExtra("name", holder.adapter.testSeriesName);
                                            intent9.putExtra("first_attempt", "1");
                                            com.elranex.android.Utils.Helper.openActivity(intent9, holder.adapter.activity);
                                        } else {
                                            Intent intent9 = new Intent(holder.adapter.activity, QuizActivity.class);
                                            intent9.putExtra("frag_type", "resultscreen");
                                            intent9.putExtra("status", holder.adapter.testId);
                                            intent9.putExtra("name", holder.adapter.testSeriesName);
                                            intent9.putExtra("first_attempt", "1");
                                            com.elranex.android.Utils.Helper.openActivity(intent9, holder.adapter.activity);
                                        }

                                    } else {
                                        // Otherwise the leader board opens unless hide_leaderboard
                                        // is "1", in which case a toast explains why the result is
                                        // hidden.
                                        if (item.getHide_leaderboard() != null && item.getHide_leaderboard().equalsIgnoreCase("1")) {
                                            Toast.makeText(holder.adapter.activity, "You can't see your result as you haven't" +
                                                    " attempted the test", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Intent intent9 = new Intent(holder.adapter.activity, QuizActivity.class);
                                            intent9.putExtra("frag_type", "leader_board");
                                            intent9.putExtra("status", holder.adapter.testId);
                                            intent9.putExtra("name", holder.adapter.testSeriesName);
                                            holder.adapter.activity.startActivity(intent9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;

        }
    }
}
