/*
 * Handles taps on a test or content row in the course video list, with behavior chosen by the mode
 * given at construction. In mode 0 the row's action button is handled. The tap resets the row
 * background, checks the network and then the fragment's access flag or the item's lock, and acts
 * on the button label. It can start a test (plain or timed), request solutions through
 * ApiRequester, report result timing, or open the result or leaderboard screen in QuizActivity.
 * Before a test starts, the item's details are copied into shared fields on the fragment. Every
 * other mode opens the item's content for file types 8, 7 and 1 through Helper.openContent, or the
 * purchase screen for a locked item without access.
 */
package app.courses.click;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import dao.ResultDao;
import app.prefs.PrefsManager;
import app.ids.ApiRequester;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One listener holds a single row's holder and item, plus the mode that picks between the
 * action-button and content-tile handling.
 */
public final class VideoActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the action-button handling. Any other value falls to the default content handling.
     */
    public final int mode;
    public final CourseVideoFragment.CourseVideoHolder holder;
    public final Video video;

    @Override
    public final void onClick(View view) {
        // Both cases end in return, so case 0 never runs into the default block.
        switch (mode) {
            case 0:
                {
                    CourseVideoFragment.CourseVideoHolder holder = this.holder;
                    Video video = this.video;
                    // The background is reset before any check. It happens even when the button is
                    // hidden or the device is offline.
                    holder.rootLayout.setBackgroundDrawable(holder.fragment.activity.getResources().getDrawable(R.drawable.nav_ripple));
                    // When the action button is hidden, a tap only resets the row background.
                    if (holder.actionLayout.getVisibility() == View.VISIBLE) {
                        if (!Helper.isNetworkConnected(holder.fragment.activity)) {
                            Toast.makeText(holder.fragment.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        } else if (holder.fragment.accessFlag.equalsIgnoreCase("1")) {
                            PrefsManager prefsManager = PrefsManager.getInstance();
                            // The course id comes through
                            // courseDetail.getData().getCourseDetail(). A null at any step throws
                            // NullPointerException. The id is stored under "id" before the label
                            // is examined.
                            String courseId = holder.fragment.courseDetail.getData().getCourseDetail().getId();
                            prefsManager.editor.putString("id", courseId).commit();
                            // Fixed labels are compared ignoring case. The view-rank label is
                            // compared with the localized resource string instead.
                            if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("View Solution")) {
                                // View Solution acts only when set_type is "5". Any other set
                                // type, including null, leaves the tap without effect. Result and
                                // end dates are epoch seconds, scaled by 1000 for comparison with
                                // millisecond clocks: "1700000000" becomes 1700000000000. A null
                                // or empty result date is not checked. A non-numeric value makes
                                // parseLong throw NumberFormatException. The result date is checked against
                                // fragment.currentTime, but the end date against
                                // MakeMyExam.lastSyncTime.
                                if (video.getSet_type() != null && video.getSet_type().equals("5")) {
                                    // solutions open only once the result is out and the test has ended
                                    boolean hasResultDate = video.getResult_date() != null && !video.getResult_date().equalsIgnoreCase("");
                                    if ((!hasResultDate || holder.fragment.currentTime >= Long.parseLong(video.getResult_date()) * 1000L)
                                            && MakeMyExam.lastSyncTime >= Long.parseLong(video.getEnd_date()) * 1000L) {
                                        // The test id and name are stored on the fragment before
                                        // the get_test_learn request is sent. The fragment is also
                                        // passed as the requester's first argument.
                                        CourseVideoFragment fragment = holder.fragment;
                                        ApiRequester requester = new ApiRequester(fragment, fragment.activity);
                                        holder.fragment.testId = video.getId();
                                        holder.fragment.testSeriesName = video.getTest_series_name();
                                        requester.request("https://api.example/index.php/data_model/test/get_test_learn",
                                                "", true, false);
                                    } else {
                                        // This message appears when either condition fails. It
                                        // names the result date when one is set, even when only
                                        // the end date has not yet passed, and the end date otherwise.
                                        String message = "You Can View  Solution After "
                                                + new SimpleDateFormat("dd MMM yyyy hh:mm a")
                                                .format(new Date(Long.parseLong(hasResultDate ? video.getResult_date() : video.getEnd_date()) * 1000L));
                                        Helper.showToast(holder.fragment.activity, message, Toast.LENGTH_LONG);
                                    }
                                }
                            } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString()
                                    .equalsIgnoreCase("RE-ATTEMPT")) {
                                // A re-attempt sets firstAttempt to "0" and, unlike Attempt Now,
                                // leaves submissionType as it was.
                                holder.fragment.testId = video.getId();
                                holder.fragment.testSeriesName = video.getTest_series_name();
                                holder.fragment.totalQuestions = video.getTotal_questions();
                                holder.fragment.firstAttempt = "0";
                                holder.fragment.resultDate = video.getResult_date();
                                holder.fragment.selectedVideo = video;
                                CourseVideoFragment fragment = holder.fragment;
                                // startTest receives the fragment's current selectedSet, not a
                                // value taken from this video.
                                fragment.startTest(fragment.selectedSet, false);
                            } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString()
                                    .equalsIgnoreCase("ATTEMPT NOW")) {
                                holder.fragment.testId = video.getId();
                                holder.fragment.testSeriesName = video.getTest_series_name();
                                holder.fragment.totalQuestions = video.getTotal_questions();
                                holder.fragment.firstAttempt = "1";
                                holder.fragment.submissionType = video.getSubmission_type();
                                holder.fragment.resultDate = video.getResult_date();
                                holder.fragment.selectedVideo = video;
                                // Set type "3" starts the timed test through the static helper.
                                // Any other or null set type uses the plain startTest path.
                                if (video.getSet_type() != null && video.getSet_type().equals("3")) {
                                    CourseVideoFragment.startTimedTest(holder.fragment);
                                } else {
                                    CourseVideoFragment fragment = holder.fragment;
                                    fragment.startTest(fragment.selectedSet, false);
                                }
                            } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("ATTEMPTED")) {
                                // A result date counts as set unless it is null, "0", "1" or
                                // empty. With one set, the snackbar shows it in "dd MMM yyyy hh:mm
                                // a" form, from seconds times 1000: "1700000000" is formatted from
                                // 1700000000000 ms. The duration -1 is Snackbar.LENGTH_SHORT.
                                if (video.getResult_date() != null && !video.getResult_date().equalsIgnoreCase("0")
                                        && !video.getResult_date().equalsIgnoreCase("1")
                                        && !video.getResult_date().equalsIgnoreCase("")) {
                                    Snackbar.make(view,
                                            "Your Result will be declare on "
                                            + new SimpleDateFormat("dd MMM yyyy hh:mm a")
                                            .format(new Date(Long.parseLong(video.getResult_date()) * 1000L)), -1).show();
                                } else {
                                    // With no usable result date, a pending result stored locally
                                    // for this video id and user picks which of the two messages
                                    // appears.
                                    ResultDao resultDao = holder.fragment.database.getResultDao();
                                    String videoId = video.getId();
                                    String userId = MakeMyExam.userId;
                                    if (((ResultDao) resultDao).isResultPending(videoId, userId)) {
                                        Snackbar.make(view, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT)
                                                .show();
                                    } else {
                                        Snackbar.make(view, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString()
                                    .equalsIgnoreCase(holder.fragment.activity.getResources().getString(R.string.view_rank))) {
                                // With a result date set, the result is announced instead of
                                // opened while resultTime ≥ lastSyncTime ≥ endTime, all in
                                // milliseconds. For example, result "2000", end "1000" and sync
                                // 1500000 give 2000000 ≥ 1500000 ≥ 1000000, so a toast appears and
                                // the method returns before any fragment field changes. A null or
                                // non-numeric end date makes parseLong throw
                                // NumberFormatException.
                                if (video.getResult_date() != null && !video.getResult_date().equalsIgnoreCase("0")
                                        && !video.getResult_date().equalsIgnoreCase("1")
                                        && !video.getResult_date().equalsIgnoreCase("")) {
                                    long resultTime = Long.parseLong(video.getResult_date()) * 1000L;
                                    long syncTime = MakeMyExam.lastSyncTime;
                                    if (resultTime >= syncTime && syncTime >= Long.parseLong(video.getEnd_date()) * 1000L) {
                                        Helper.showToast(holder.fragment.activity,
                                                "Your Result will be declare on "
                                                + new SimpleDateFormat("dd MMM yyyy hh:mm a")
                                                .format(new Date(Long.parseLong(video.getResult_date()) * 1000L)), 1);
                                        return;
                                    }
                                }
                                // Reached when there is no result date or the announce condition
                                // fails. The fields set here are read back into the intent extras
                                // below.
                                holder.fragment.testId = video.getId();
                                holder.fragment.testSeriesName = video.getTest_series_name();
                                holder.fragment.totalQuestions = video.getTotal_questions();
                                // State "1" opens the result screen with first_attempt "1". A null
                                // state throws NullPointerException.
                                if (video.getState().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(holder.fragment.activity, QuizActivity.class);
                                    intent.putExtra("frag_type", "resultscreen");
                                    intent.putExtra("status", holder.fragment.testId);
                                    intent.putExtra("name", holder.fragment.testSeriesName);
                                    intent.putExtra("first_attempt", "1");
                                    Helper.openActivity(intent, holder.fragment.activity);
                                } else if (video.getHide_leaderboard() != null
                                        && video.getHide_leaderboard().equalsIgnoreCase("1")) {
                                    Toast.makeText(holder.fragment.activity,
                                            "You can't see your result as you haven't attempted the test", 0).show();
                                } else {
                                    Intent intent = new Intent(holder.fragment.activity, QuizActivity.class);
                                    intent.putExtra("frag_type", "leader_board");
                                    intent.putExtra("status", holder.fragment.testId);
                                    intent.putExtra("name", holder.fragment.testSeriesName);
                                    Helper.openActivity(intent, holder.fragment.activity);
                                }
                            }
                        } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(holder.fragment.activity, PurchaseActivity.class);
                            intent.putExtra("single_study", holder.fragment.courseDetail);
                            Helper.openActivity(intent, holder.fragment.activity);
                        } else {
                            // An unlocked item without access handles only the re-attempt,
                            // attempt-now and view-rank labels. View Solution and ATTEMPTED do
                            // nothing beyond storing the course id.
                            PrefsManager prefsManager = PrefsManager.getInstance();
                            String courseId = holder.fragment.courseDetail.getData().getCourseDetail().getId();
                            prefsManager.editor.putString("id", courseId).commit();
                            if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("RE-ATTEMPT")) {
                                holder.fragment.testId = video.getId();
                                holder.fragment.testSeriesName = video.getTest_series_name();
                                holder.fragment.totalQuestions = video.getTotal_questions();
                                holder.fragment.firstAttempt = "0";
                                holder.fragment.resultDate = video.getResult_date();
                                holder.fragment.selectedVideo = video;
                                CourseVideoFragment fragment = holder.fragment;
                                fragment.startTest(fragment.selectedSet, false);
                            } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString()
                                    .equalsIgnoreCase("ATTEMPT NOW")) {
                                // On this path Attempt Now always uses startTest. Set type "3" is
                                // not checked, so no timed test starts from here.
                                holder.fragment.testId = video.getId();
                                holder.fragment.testSeriesName = video.getTest_series_name();
                                holder.fragment.totalQuestions = video.getTotal_questions();
                                holder.fragment.firstAttempt = "1";
                                holder.fragment.submissionType = video.getSubmission_type();
                                holder.fragment.resultDate = video.getResult_date();
                                holder.fragment.selectedVideo = video;
                                CourseVideoFragment fragment = holder.fragment;
                                fragment.startTest(fragment.selectedSet, false);
                            } else if (((TextView) holder.actionLayout.getChildAt(0)).getText().toString()
                                    .equalsIgnoreCase(holder.fragment.activity.getResources().getString(R.string.view_rank))) {
                                // Unlike the access path, view rank here has no result-date check
                                // and goes straight to the state test.
                                holder.fragment.testId = video.getId();
                                holder.fragment.testSeriesName = video.getTest_series_name();
                                holder.fragment.totalQuestions = video.getTotal_questions();
                                if (video.getState().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(holder.fragment.activity, QuizActivity.class);
                                    intent.putExtra("frag_type", "resultscreen");
                                    intent.putExtra("status", holder.fragment.testId);
                                    intent.putExtra("name", holder.fragment.testSeriesName);
                                    intent.putExtra("first_attempt", "1");
                                    // On this path the result and leaderboard screens open through
                                    // context.startActivity, not Helper.openActivity.
                                    holder.fragment.activity.startActivity(intent);
                                } else if (video.getHide_leaderboard() != null
                                        && video.getHide_leaderboard().equalsIgnoreCase("1")) {
                                    // Duration 0 is Toast.LENGTH_SHORT.
                                    Toast.makeText(holder.fragment.activity,
                                            "You can't see your result as you haven't attempted the test", 0).show();
                                } else {
                                    Intent intent = new Intent(holder.fragment.activity, QuizActivity.class);
                                    intent.putExtra("frag_type", "leader_board");
                                    intent.putExtra("status", holder.fragment.testId);
                                    intent.putExtra("name", holder.fragment.testSeriesName);
                                    holder.fragment.activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    // Without this return, the switch would fall through and also run the default
                    // content handling.
                    return;
                }
            // No network check runs in this mode, and the row background is not reset.
            default:
                {
                    CourseVideoFragment.CourseVideoHolder holder = this.holder;
                    Video video = this.video;
                    // With access, only file types "8", "7" and "1" open, all with the content
                    // type "pdf". Other types are ignored, and a null file type throws
                    // NullPointerException.
                    if (holder.fragment.accessFlag.equalsIgnoreCase("1")) {
                        if (video.getFile_type().equalsIgnoreCase("8") || video.getFile_type().equalsIgnoreCase("7")
                                || video.getFile_type().equalsIgnoreCase("1")) {
                            // Ids and the revert API come from the item's payload data. The parent
                            // course id comes from the static SingleStudy.parentCourseId.
                            Helper.openContent(holder.fragment.activity, video.getPayloadData().getCourse_id(), video.getId(),
                                    video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(),
                                    video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "pdf",
                                    video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
                        }
                    } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(holder.fragment.activity, PurchaseActivity.class);
                        intent.putExtra("single_study", holder.fragment.courseDetail);
                        Helper.openActivity(intent, holder.fragment.activity);
                    } else if (video.getFile_type().equalsIgnoreCase("8") || video.getFile_type().equalsIgnoreCase("7")
                            || video.getFile_type().equalsIgnoreCase("1")) {
                        Helper.openContent(holder.fragment.activity, video.getPayloadData().getCourse_id(), video.getId(),
                                video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(),
                                video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "pdf",
                                video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
                    }
                    return;
                }
        }
    }

    /**
     * n becomes the mode: 0 for the action button, anything else for the content tile.
     */
    public VideoActionClickListener(CourseVideoFragment.CourseVideoHolder courseVideoHolder, Video video, int n) {
        this.mode = n;
        this.holder = courseVideoHolder;
        this.video = video;
    }
}
