/*
 * Routes a click to one of five actions by kind code, casting the two Object slots to suit each
 * kind: reloading a video from an error dialog, applying a state or city choice, acting on a test
 * row in a course list, opening a feed post, and handling a feed text click. The test-row branch
 * is the largest. It chooses its action from the text on the row's first action child, so the
 * button label, not a model field, decides whether a test is started, restarted, reported on or
 * ranked. Before starting a test it fills the adapter's test fields and then calls openTest.
 */
package app.player;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Profile.ProfileActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.feeds.activity.FeedDetails;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData;
import com.elranex.android.table.PostDataTable;

import app.courses.click.CourseListAdapter2;
import app.feed.databinding.FeedPostBinding;
import app.prefs.PrefsManager;

import androidx.appcompat.app.AlertDialog;

import dao.ResultDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class ResultActionClickListener implements View.OnClickListener {
  /**
   * Picks the branch; any value other than 0 to 3 reaches the feed text handler.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public ResultActionClickListener(final Object first, final Object second, final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        final JWVideoPlayer player = (JWVideoPlayer)this.first;
        final AlertDialog appDialog = (androidx.appcompat.app.AlertDialog)this.second;
        // A null or empty URL leaves nothing to reload, so the player backs out instead; the
        // dialog is dismissed in both cases.
        if (player.videoUrl != null && !player.videoUrl.equalsIgnoreCase("")) {
          Snackbar.make(player.rootLayout, "Reloading video. Please wait...", Snackbar.LENGTH_LONG).show();
          player.loadVideo(player.videoUrl);
        }
        else {
          Snackbar.make(player.rootLayout, "Video Getting issue. Please relaod again", Snackbar.LENGTH_LONG).show();
          player.onBackPressed();
        }
        appDialog.dismiss();
        break;
      }
      case 1: {
        final ProfileActivity.ProfileSelectionHolder holder = (ProfileActivity.ProfileSelectionHolder)this.first;
        final StatesCitiesData city = (StatesCitiesData)this.second;
        // The picker dialog may be absent, so the dismissal is guarded.
        if (holder.dialog != null) {
          holder.dialog.dismiss();
        }
        final String selectionType = holder.selectionType;
        // A null selection type throws here rather than inside the string switch; any type other
        // than "1" or "2" leaves the chosen city unapplied.
        Objects.requireNonNull(selectionType);
        switch (selectionType) {
          case "1": {
            holder.this$0.setStateOrCity(holder.selectionType, city);
            break;
          }
          case "2": {
            holder.this$0.setStateOrCity(holder.selectionType, city);
            break;
          }
        }
        break;
      }
      case 2: {
        final CourseListAdapter2.ItemViewHolder holder = (CourseListAdapter2.ItemViewHolder)this.first;
        final Lists lists = (Lists)this.second;
        // The background is reset to the ripple drawable on every click, before any other check
        // runs.
        holder.rootLayout.setBackgroundDrawable(holder.adapter.activity.getResources().getDrawable(R.drawable.nav_ripple));
        // With the action area hidden, the click only resets the background.
        if (holder.actionLayout.getVisibility() == View.VISIBLE) {
          // No connection stops every action, purchased or not.
          if (!Helper.isNetworkConnected(holder.adapter.activity)) {
            Toast.makeText(holder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
          }
          else if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
            final PrefsManager prefs = PrefsManager.getInstance();
            final String id = holder.adapter.courseDetail.getData().getCourseDetail().getId();
            // The parent course id is committed synchronously under "id" before any label check,
            // so it is stored even when the label matches no branch.
            prefs.editor.putString("id", id).commit();
            // Only the first child of the action area is read and labels are compared ignoring
            // case; a label that matches none of the four texts makes the click do nothing more.
            if (((TextView)holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("RE-ATTEMPT")) {
              holder.adapter.testId = lists.getId();
              holder.adapter.testSeriesName = lists.getTest_series_name();
              holder.adapter.totalQuestions = lists.getTotal_questions();
              holder.adapter.resultDate = lists.getResult_date();
              holder.adapter.submissionType = lists.getSubmission_type();
              // A re-attempt sets firstAttempt to "0", while the Attempt Now branch sets "1"; the
              // other fields written are the same.
              holder.adapter.firstAttempt = "0";
              holder.adapter.selectedItem = lists;
              holder.openTest();
            }
            else if (((TextView)holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("Attempt Now")) {
              holder.adapter.testId = lists.getId();
              holder.adapter.testSeriesName = lists.getTest_series_name();
              holder.adapter.totalQuestions = lists.getTotal_questions();
              holder.adapter.firstAttempt = "1";
              holder.adapter.resultDate = lists.getResult_date();
              holder.adapter.submissionType = lists.getSubmission_type();
              holder.adapter.selectedItem = lists;
              holder.openTest();
            }
            else if (((TextView)holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("ATTEMPTED")) {
              // A result date of "0", "1", empty or null falls through to the database check; any
              // other value must parse as a long, or Long.parseLong throws NumberFormatException.
              if (lists.getResult_date() != null && !lists.getResult_date().equalsIgnoreCase("0")
                  && !lists.getResult_date().equalsIgnoreCase("1")
                  && !lists.getResult_date().equalsIgnoreCase("")) {
                // Result date is stored in seconds
                Snackbar.make(view, "Your Result will be declare on "
                    + new SimpleDateFormat("dd MMM yyyy hh:mm a")
                    .format(new Date(Long.parseLong(lists.getResult_date()) * 1000L)), -1).show();
              }
              else {
                // Without a usable date, the local result table decides between the pending
                // message and the already-submitted message for this test and user.
                final ResultDao resultDao = holder.adapter.database.getResultDao();
                if (((ResultDao) resultDao).isResultPending(lists.getId(), MakeMyExam.userId)) {
                  Snackbar.make(view, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                }
                else {
                  Snackbar.make(view, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                }
              }
            }
            else if (((TextView)holder.actionLayout.getChildAt(0)).getText().toString()
                .equalsIgnoreCase(holder.adapter.activity.getResources().getString(R.string.view_rank))) {
              // View rank stores only the id, name and question count; with state "1", either
              // result-date branch opens the result screen with first_attempt "1".
              holder.adapter.testId = lists.getId();
              holder.adapter.testSeriesName = lists.getTest_series_name();
              holder.adapter.totalQuestions = lists.getTotal_questions();
              if (lists.getState().equalsIgnoreCase("1")) {
                if (lists.getResult_date() != null && !lists.getResult_date().equalsIgnoreCase("")
                    && !lists.getResult_date().equalsIgnoreCase("0")
                    && !lists.getResult_date().equalsIgnoreCase("1")) {
                  final Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                  intent.putExtra("frag_type", "resultscreen");
                  intent.putExtra("status", holder.adapter.testId);
                  intent.putExtra("name", holder.adapter.testSeriesName);
                  intent.putExtra("first_attempt", "1");
                  Helper.openActivity(intent, holder.adapter.activity);
                }
                else {
                  final Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                  intent.putExtra("frag_type", "resultscreen");
                  intent.putExtra("status", holder.adapter.testId);
                  intent.putExtra("name", holder.adapter.testSeriesName);
                  intent.putExtra("first_attempt", "1");
                  Helper.openActivity(intent, holder.adapter.activity);
                }
              }
              else if (lists.getHide_leaderboard() != null && lists.getHide_leaderboard().equalsIgnoreCase("1")) {
                // A hidden leaderboard blocks the rank view with a short toast (duration 0 is
                // Toast.LENGTH_SHORT).
                Toast.makeText(holder.adapter.activity,
                    "You can't see your result as you haven't attempted the test", 0).show();
              }
              else {
                // Otherwise the leaderboard screen opens, with the test id passed under the
                // "status" key.
                final Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                intent.putExtra("frag_type", "leader_board");
                intent.putExtra("status", holder.adapter.testId);
                intent.putExtra("name", holder.adapter.testSeriesName);
                // This starts the activity directly rather than through Helper.openActivity.
                holder.adapter.activity.startActivity(intent);
              }
            }
          }
          else if (lists.getIs_locked().equalsIgnoreCase("1")) {
            // Locked and not purchased: only the SingleStudy try-it prompt runs, nothing happens
            // when none is attached, and no test fields are written.
            final SingleStudy study = holder.adapter.singleStudy;
            if (study != null) {
              study.try_it_now();
            }
          }
          else {
            // From here the branch repeats the purchased path step for step, so any change to how
            // a label is handled must be made in both places.
            final PrefsManager prefs = PrefsManager.getInstance();
            final String id = holder.adapter.courseDetail.getData().getCourseDetail().getId();
            prefs.editor.putString("id", id).commit();
            if (((TextView)holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("RE-ATTEMPT")) {
              holder.adapter.testId = lists.getId();
              holder.adapter.testSeriesName = lists.getTest_series_name();
              holder.adapter.totalQuestions = lists.getTotal_questions();
              holder.adapter.firstAttempt = "0";
              holder.adapter.resultDate = lists.getResult_date();
              holder.adapter.submissionType = lists.getSubmission_type();
              holder.adapter.selectedItem = lists;
              holder.openTest();
            }
            else if (((TextView)holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("Attempt Now")) {
              holder.adapter.testId = lists.getId();
              holder.adapter.testSeriesName = lists.getTest_series_name();
              holder.adapter.totalQuestions = lists.getTotal_questions();
              holder.adapter.firstAttempt = "1";
              holder.adapter.resultDate = lists.getResult_date();
              holder.adapter.submissionType = lists.getSubmission_type();
              holder.adapter.selectedItem = lists;
              holder.openTest();
            }
            else if (((TextView)holder.actionLayout.getChildAt(0)).getText().toString().equalsIgnoreCase("ATTEMPTED")) {
              // Same result-date rule as the purchased path: "0", "1", empty or null skip straight
              // to the database check, and the multiplication by 1000 turns seconds into
              // milliseconds (60 becomes 60000).
              if (lists.getResult_date() != null && !lists.getResult_date().equalsIgnoreCase("0")
                  && !lists.getResult_date().equalsIgnoreCase("1")
                  && !lists.getResult_date().equalsIgnoreCase("")) {
                // Result date is stored in seconds
                Snackbar.make(view, "Your Result will be declare on "
                    + new SimpleDateFormat("dd MMM yyyy hh:mm a")
                    .format(new Date(Long.parseLong(lists.getResult_date()) * 1000L)), -1).show();
              }
              else {
                final ResultDao resultDao = holder.adapter.database.getResultDao();
                if (((ResultDao) resultDao).isResultPending(lists.getId(), MakeMyExam.userId)) {
                  Snackbar.make(view, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                }
                else {
                  Snackbar.make(view, "Your Test has been alredy submiited", Snackbar.LENGTH_SHORT).show();
                }
              }
            }
            else if (((TextView)holder.actionLayout.getChildAt(0)).getText().toString()
                .equalsIgnoreCase(holder.adapter.activity.getResources().getString(R.string.view_rank))) {
              holder.adapter.testId = lists.getId();
              holder.adapter.testSeriesName = lists.getTest_series_name();
              holder.adapter.totalQuestions = lists.getTotal_questions();
              // The state is compared as the string "1"; any other state falls to the leaderboard
              // checks below.
              if (lists.getState().equalsIgnoreCase("1")) {
                if (lists.getResult_date() != null && !lists.getResult_date().equalsIgnoreCase("")
                    && !lists.getResult_date().equalsIgnoreCase("0")
                    && !lists.getResult_date().equalsIgnoreCase("1")) {
                  final Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                  intent.putExtra("frag_type", "resultscreen");
                  intent.putExtra("status", holder.adapter.testId);
                  intent.putExtra("name", holder.adapter.testSeriesName);
                  intent.putExtra("first_attempt", "1");
                  Helper.openActivity(intent, holder.adapter.activity);
                }
                else {
                  final Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                  intent.putExtra("frag_type", "resultscreen");
                  intent.putExtra("status", holder.adapter.testId);
                  intent.putExtra("name", holder.adapter.testSeriesName);
                  intent.putExtra("first_attempt", "1");
                  Helper.openActivity(intent, holder.adapter.activity);
                }
              }
              else if (lists.getHide_leaderboard() != null && lists.getHide_leaderboard().equalsIgnoreCase("1")) {
                Toast.makeText(holder.adapter.activity,
                    "You can't see your result as you haven't attempted the test", 0).show();
              }
              else {
                final Intent intent = new Intent(holder.adapter.activity, QuizActivity.class);
                intent.putExtra("frag_type", "leader_board");
                intent.putExtra("status", holder.adapter.testId);
                intent.putExtra("name", holder.adapter.testSeriesName);
                holder.adapter.activity.startActivity(intent);
              }
            }
          }
        }
        break;
      }
      case 3: {
        // Kind 3 passes the post row and its details screen, along with the clicked view, to a
        // static handler.
        FeedDetails.onPostClick((PostDataTable)this.first, (FeedDetails)this.second, view);
        break;
      }
      default: {
        // Any other kind treats first as a post binding and second as styled text.
        FeedAdapter.onTextClick((FeedPostBinding)this.first, (Spanned)this.second, view);
        break;
      }
    }
  }
}
