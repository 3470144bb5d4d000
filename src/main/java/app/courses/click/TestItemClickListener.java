/*
 * Handles clicks on test items and image items in a course list, branching first on the action
 * code. It then checks whether the course is purchased, whether the item is locked, and which
 * label the item's first action child currently shows. For tests, it copies the item's details
 * into fields on the owning fragment before calling startTest or the timed start, so those fields
 * must be assigned first. Other labels show a toast or snackbar, open the quiz result or
 * leaderboard screen, or send a solution request. Any other action code opens the item's file in a
 * web view as an image, or opens the purchase screen when the item is locked.
 */
package app.courses.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.QuizActivity;

import app.ids.ApiRequester;
import app.prefs.PrefsManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TestItemClickListener implements View.OnClickListener
{
    /**
     * 0 handles a test item; any other value treats the item as an image.
     */
    public final int action;
    public final CourseVideoFragment.CourseVideoHolder viewHolder;
    public final Video video;

    public TestItemClickListener(CourseVideoFragment.CourseVideoHolder viewHolder, Video video, int action)
    {
        super();
        this.action = action;
        this.viewHolder = viewHolder;
        this.video = video;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
            {
                CourseVideoFragment.CourseVideoHolder viewHolder = this.viewHolder;
                Video video = this.video;
                // Only the test branch checks connectivity. Without a network nothing else runs,
                // so a locked item does not reach the purchase screen either.
                if (!Helper.isNetworkConnected(viewHolder.fragment.activity))
                    Toast.makeText(viewHolder.fragment.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                else
                {
                    if (viewHolder.fragment.isPurchased.equalsIgnoreCase("1"))
                    {
                        // Stores the course id under "id" with a synchronous commit before any
                        // label is compared, so it is written even when no label matches.
                        PrefsManager.getInstance().editor.putString("id", viewHolder.fragment.courseDetail.getData().getCourseDetail().getId()).commit();
                        // The branch is chosen by the text of actionLayout's first child, compared
                        // case-insensitively. A first child that is not a TextView throws
                        // ClassCastException, and a label that matches no branch does nothing.
                        if (((TextView)viewHolder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("View Solution"))
                        {
                            // View Solution only acts for set type "5"; for a null or any other
                            // set type the click has no effect.
                            if (video.getSet_type() != null && video.getSet_type().equals("5"))
                            {
                                // Result and end dates are given in seconds
                                boolean hasResultDate = !TextUtils.isEmpty(video.getResult_date());
                                // The toast shows result_date when it is present and end_date
                                // otherwise. The result date is compared with the fragment's
                                // currentTime, but the end date with MakeMyExam.lastSyncTime. If
                                // result_date is empty and end_date is still ahead of the last
                                // sync, the message shows the end date.
                                if ((hasResultDate && viewHolder.fragment.currentTime < Long.parseLong(video.getResult_date()) * 1000) || (!TextUtils.isEmpty(video.getEnd_date()) && MakeMyExam.lastSyncTime < Long.parseLong(video.getEnd_date()) * 1000))
                                    Helper.showToast(viewHolder.fragment.activity, "You Can View  Solution After " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(hasResultDate ? video.getResult_date() : video.getEnd_date()) * 1000)), Toast.LENGTH_LONG);
                                else
                                {
                                    // The request is made only once the current time has reached
                                    // the result date and the last sync time has reached the end
                                    // date. For example, a result_date of "1700000000" is compared
                                    // as 1700000000000 ms. An empty result or end date skips its
                                    // own check. A non-numeric date
                                    // throws NumberFormatException.
                                    ApiRequester requester = new ApiRequester(viewHolder.fragment, viewHolder.fragment.activity);
                                    // The test id and series name are stored on the fragment,
                                    // which is also handed to the requester, so they are in place
                                    // before the request is sent.
                                    viewHolder.fragment.testId = video.getId();
                                    viewHolder.fragment.testSeriesName = video.getTest_series_name();
                                    requester.request("https://api.example/index.php/data_model/test/get_test_learn", "", true, false);
                                }
                            }
                        }
                        else if (((TextView)viewHolder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("RE-ATTEMPT"))
                        {
                            // A re-attempt sets firstAttempt to "0" and does not touch
                            // submissionType, so the fragment keeps whatever submissionType an
                            // earlier ATTEMPT NOW click stored.
                            viewHolder.fragment.testId = video.getId();
                            viewHolder.fragment.testSeriesName = video.getTest_series_name();
                            viewHolder.fragment.totalQuestions = video.getTotal_questions();
                            viewHolder.fragment.firstAttempt = "0";
                            viewHolder.fragment.resultDate = video.getResult_date();
                            viewHolder.fragment.selectedVideo = video;
                            // startTest is called with the fragment's current selectedSet after
                            // the fields above are assigned; moving the call earlier would start
                            // the test with the previous item's values.
                            viewHolder.fragment.startTest(viewHolder.fragment.selectedSet, false);
                        }
                        else if (((TextView)viewHolder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("ATTEMPT NOW"))
                        {
                            viewHolder.fragment.testId = video.getId();
                            viewHolder.fragment.testSeriesName = video.getTest_series_name();
                            viewHolder.fragment.totalQuestions = video.getTotal_questions();
                            // A first attempt sets firstAttempt to "1" and also stores the
                            // submission type.
                            viewHolder.fragment.firstAttempt = "1";
                            viewHolder.fragment.submissionType = video.getSubmission_type();
                            viewHolder.fragment.resultDate = video.getResult_date();
                            viewHolder.fragment.selectedVideo = video;
                            // Set type "3" goes through the timed start, while a null or other set
                            // type starts normally. The unpurchased branch never takes the timed
                            // route.
                            if (video.getSet_type() != null && video.getSet_type().equals("3"))
                                CourseVideoFragment.startTimedTest(viewHolder.fragment);
                            else
                                viewHolder.fragment.startTest(viewHolder.fragment.selectedSet, false);
                        }
                        else if (((TextView)viewHolder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("ATTEMPTED"))
                        {
                            // A result_date of null, "0", "1" or empty counts as having no
                            // scheduled date. The local result table, keyed by test id and the
                            // current user id, then decides which snackbar appears. Any other
                            // value is parsed as seconds and multiplied by 1000 for the shown
                            // date, so a non-numeric value throws NumberFormatException.
                            if (video.getResult_date() == null || video.getResult_date().equalsIgnoreCase("0") || video.getResult_date().equalsIgnoreCase("1") || video.getResult_date().equalsIgnoreCase(""))
                            {
                                if (viewHolder.fragment.database.getResultDao().isResultPending(video.getId(), MakeMyExam.userId))
                                    Snackbar.make(view, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                                else
                                    Snackbar.make(view, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                            }
                            else
                                Snackbar.make(view, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(video.getResult_date()) * 1000)), Snackbar.LENGTH_SHORT).show();
                        }
                        else if (((TextView)viewHolder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase(viewHolder.fragment.activity.getResources().getString(R.string.view_rank)))
                        {
                            // The toast appears only when result_date is a real timestamp and
                            // lastSyncTime lies between end_date and result_date, both ends
                            // included. For example, with end_date 100 and result_date 200 in
                            // seconds, a lastSyncTime of 150000 ms shows the toast, while 250000
                            // ms falls through to the result screens. The special values are
                            // filtered before parseLong runs, and end_date is parsed only when the
                            // earlier checks pass.
                            if (video.getResult_date() != null && !video.getResult_date().equalsIgnoreCase("0") && !video.getResult_date().equalsIgnoreCase("1") && !video.getResult_date().equalsIgnoreCase("") && (Long.parseLong(video.getResult_date()) * 1000 >= MakeMyExam.lastSyncTime && MakeMyExam.lastSyncTime >= Long.parseLong(video.getEnd_date()) * 1000))
                                Helper.showToast(viewHolder.fragment.activity, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(video.getResult_date()) * 1000)), Toast.LENGTH_LONG);
                            else
                            {
                                viewHolder.fragment.testId = video.getId();
                                viewHolder.fragment.testSeriesName = video.getTest_series_name();
                                viewHolder.fragment.totalQuestions = video.getTotal_questions();
                                // State "1" opens the result screen. Otherwise a hidden
                                // leaderboard only shows a toast, and any other case opens the
                                // leaderboard.
                                if (video.getState().equalsIgnoreCase("1"))
                                {
                                    Intent intent = new Intent(viewHolder.fragment.activity, QuizActivity.class);
                                    intent.putExtra("frag_type", "resultscreen");
                                    // The test id is passed under the "status" key, and the result
                                    // screen is told this is a first attempt.
                                    intent.putExtra("status", viewHolder.fragment.testId);
                                    intent.putExtra("name", viewHolder.fragment.testSeriesName);
                                    intent.putExtra("first_attempt", "1");
                                    Helper.openActivity(intent, viewHolder.fragment.activity);
                                }
                                else if (video.getHide_leaderboard() != null && video.getHide_leaderboard().equalsIgnoreCase("1"))
                                    Toast.makeText(viewHolder.fragment.activity, "You can't see your result as you haven't attempted the test", Toast.LENGTH_SHORT).show();
                                else
                                {
                                    Intent intent = new Intent(viewHolder.fragment.activity, QuizActivity.class);
                                    // The leaderboard intent carries no first_attempt extra,
                                    // unlike the result screen intent.
                                    intent.putExtra("frag_type", "leader_board");
                                    intent.putExtra("status", viewHolder.fragment.testId);
                                    intent.putExtra("name", viewHolder.fragment.testSeriesName);
                                    Helper.openActivity(intent, viewHolder.fragment.activity);
                                }
                            }
                        }
                    }
                    else if (video.getIs_locked().equalsIgnoreCase("1"))
                    {
                        Intent intent = new Intent(viewHolder.fragment.activity, PurchaseActivity.class);
                        intent.putExtra("single_study", viewHolder.fragment.courseDetail);
                        Helper.openActivity(intent, viewHolder.fragment.activity);
                    }
                    else
                    {
                        // An unpurchased, unlocked test handles only RE-ATTEMPT, ATTEMPT NOW and
                        // the view-rank label. View Solution and ATTEMPTED labels do nothing here,
                        // and no result date is checked before showing rank screens.
                        PrefsManager.getInstance().editor.putString("id", viewHolder.fragment.courseDetail.getData().getCourseDetail().getId()).commit();
                        if (((TextView)viewHolder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("RE-ATTEMPT"))
                        {
                            viewHolder.fragment.testId = video.getId();
                            viewHolder.fragment.testSeriesName = video.getTest_series_name();
                            viewHolder.fragment.totalQuestions = video.getTotal_questions();
                            viewHolder.fragment.firstAttempt = "0";
                            viewHolder.fragment.resultDate = video.getResult_date();
                            viewHolder.fragment.selectedVideo = video;
                            // Same field setup as the purchased re-attempt, so submissionType
                            // keeps its earlier value here too.
                            viewHolder.fragment.startTest(viewHolder.fragment.selectedSet, false);
                        }
                        else if (((TextView)viewHolder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("ATTEMPT NOW"))
                        {
                            viewHolder.fragment.testId = video.getId();
                            viewHolder.fragment.testSeriesName = video.getTest_series_name();
                            viewHolder.fragment.totalQuestions = video.getTotal_questions();
                            viewHolder.fragment.firstAttempt = "1";
                            viewHolder.fragment.submissionType = video.getSubmission_type();
                            viewHolder.fragment.resultDate = video.getResult_date();
                            viewHolder.fragment.selectedVideo = video;
                            // Set type "3" is not checked here, so a timed test also starts
                            // through startTest.
                            viewHolder.fragment.startTest(viewHolder.fragment.selectedSet, false);
                        }
                        else if (((TextView)viewHolder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase(viewHolder.fragment.activity.getResources().getString(R.string.view_rank)))
                        {
                            viewHolder.fragment.testId = video.getId();
                            viewHolder.fragment.testSeriesName = video.getTest_series_name();
                            viewHolder.fragment.totalQuestions = video.getTotal_questions();
                            // The same three outcomes as the purchased branch: result screen for
                            // state "1", a toast for a hidden leaderboard, otherwise the
                            // leaderboard.
                            if (video.getState().equalsIgnoreCase("1"))
                            {
                                Intent intent = new Intent(viewHolder.fragment.activity, QuizActivity.class);
                                intent.putExtra("frag_type", "resultscreen");
                                intent.putExtra("status", viewHolder.fragment.testId);
                                intent.putExtra("name", viewHolder.fragment.testSeriesName);
                                intent.putExtra("first_attempt", "1");
                                // This branch calls startActivity directly instead of
                                // Helper.openActivity.
                                viewHolder.fragment.activity.startActivity(intent);
                            }
                            else if (video.getHide_leaderboard() != null && video.getHide_leaderboard().equalsIgnoreCase("1"))
                                Toast.makeText(viewHolder.fragment.activity, "You can't see your result as you haven't attempted the test", Toast.LENGTH_SHORT).show();
                            else
                            {
                                Intent intent = new Intent(viewHolder.fragment.activity, QuizActivity.class);
                                intent.putExtra("frag_type", "leader_board");
                                intent.putExtra("status", viewHolder.fragment.testId);
                                intent.putExtra("name", viewHolder.fragment.testSeriesName);
                                viewHolder.fragment.activity.startActivity(intent);
                            }
                        }
                    }
                }
            }
            break;

            // Any action other than 0 treats the item as an image and opens it without a network
            // check.
            default:
            {
                CourseVideoFragment.CourseVideoHolder viewHolder = this.viewHolder;
                Video video = this.video;
                // A purchased course skips the lock check, as in the test branch.
                if (viewHolder.fragment.isPurchased.equalsIgnoreCase("1"))
                {
                    // The toast shows only when both file_url and id are empty. An item with an id
                    // but no file_url still opens the web view, with an empty url.
                    if (TextUtils.isEmpty(video.getFile_url()) && TextUtils.isEmpty(video.getId()))
                        Toast.makeText(viewHolder.fragment.activity, "No image found", Toast.LENGTH_SHORT).show();
                    else
                    {
                        Intent intent = new Intent(viewHolder.fragment.activity, WebViewActivty.class);
                        // The item title is sent under "type", and "file_type" is fixed to "image"
                        // for every item on this path.
                        intent.putExtra("type", video.getTitle());
                        intent.putExtra("url", video.getFile_url());
                        intent.putExtra("file_type", "image");
                        Helper.openActivity(intent, viewHolder.fragment.activity);
                    }
                }
                else if (video.getIs_locked().equalsIgnoreCase("1"))
                {
                    Intent intent = new Intent(viewHolder.fragment.activity, PurchaseActivity.class);
                    intent.putExtra("single_study", viewHolder.fragment.courseDetail);
                    Helper.openActivity(intent, viewHolder.fragment.activity);
                }
                else if (TextUtils.isEmpty(video.getFile_url()) && TextUtils.isEmpty(video.getId()))
                    Toast.makeText(viewHolder.fragment.activity, "No image found", Toast.LENGTH_SHORT).show();
                else
                {
                    Intent intent = new Intent(viewHolder.fragment.activity, WebViewActivty.class);
                    intent.putExtra("type", video.getTitle());
                    intent.putExtra("url", video.getFile_url());
                    intent.putExtra("file_type", "image");
                    Helper.openActivity(intent, viewHolder.fragment.activity);
                }
            }
            break;
        }
    }
}
