/*
 * Dispatches one click to one of five unrelated actions, chosen by the kind code given at
 * construction, so a single listener class serves several screens. The two Object slots hold
 * whatever that action needs and are cast on every click. The constructor caller must pair each
 * kind with the matching argument types, or the click throws ClassCastException. Kinds 0 to 3 are
 * handled here or by static handlers, and any other value goes to the feed item handler.
 */
package app.player;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.Courselist;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.feeds.activity.FeedsActivity;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;

import app.courses.click.CourseListAdapter2;
import app.test.LiveTestAdapter;

import androidx.appcompat.app.AlertDialog;

public final class MultiActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; any value outside 0 to 3 runs the default feed-item action.
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public MultiActionClickListener(final Object first, final Object second, final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      // Kind 0: first is the video player and second is the dialog shown over it, so confirming
      // closes the dialog and then backs out of the player.
      case 0: {
        final JWVideoPlayer player = (JWVideoPlayer)this.first;
        final AlertDialog dialog = (androidx.appcompat.app.AlertDialog)this.second;
        final DefaultBandwidthMeter bandwidthMeter = JWVideoPlayer.bandwidthMeter;
        dialog.dismiss();
        player.onBackPressed();
        break;
      }
      case 1: {
        final LiveTestAdapter adapter = (LiveTestAdapter)this.first;
        final RecyclerView.ViewHolder holder = (LiveTestAdapter.TestViewHolder)this.second;
        // The position is read at click time, not at bind time, so it reflects moves in the list;
        // a holder that is no longer bound returns NO_POSITION (-1), and the list lookups below
        // would then throw.
        final int adapterPosition = holder.getAdapterPosition();
        // Every field of the tapped test is passed to Helper.openContent, with the fixed content
        // label "Test" and an empty final argument.
        Helper.openContent(adapter.context, adapter.testList.get(adapterPosition).getPayload().getCourse_id(),
            adapter.testList.get(adapterPosition).getId(), adapter.testList.get(adapterPosition).getPayload().getTopic_id(),
            adapter.testList.get(adapterPosition).getPayload().getTile_type(),
            adapter.testList.get(adapterPosition).getPayload().getTile_id(),
            adapter.testList.get(adapterPosition).getPayload().getRevert_api(), "Test",
            adapter.testList.get(adapterPosition).getImage(), adapter.testList.get(adapterPosition).getTestSeriesName(), "");
        break;
      }
      case 2: {
        final CourseListAdapter2.TestCourseHolder holder = (CourseListAdapter2.TestCourseHolder)this.first;
        final Courselist course = (Courselist)this.second;
        final int itemType = CourseListAdapter2.TestCourseHolder.itemType;
        // A locked course only calls the study screen's try-it prompt and does nothing when no
        // SingleStudy is attached; an unlocked course with maintenance text shows that text
        // instead of opening.
        if (course.getIs_locked().equalsIgnoreCase("1")) {
          final SingleStudy study = holder.adapter.singleStudy;
          if (study != null) {
            study.try_it_now();
          }
        }
        else if (TextUtils.isEmpty(course.getMaintenanceText())) {
          // The extras mark the launch as a combo child course, carrying the tapped course id plus
          // the parent course id and validity from the adapter's course detail; the name is read
          // from the row's title as displayed.
          final Intent intent = new Intent(holder.adapter.activity, CourseActivity.class);
          intent.putExtra("frag_type", "single_study");
          intent.putExtra("course_id_main", course.getId());
          intent.putExtra("course_parent_id", holder.adapter.courseDetail.getData().getCourseDetail().getId());
          intent.putExtra("is_combo", true);
          intent.putExtra("valid_to", holder.adapter.courseDetail.getData().getCourseDetail().getValid_to());
          intent.putExtra("course_name", holder.titleText.getText().toString());
          Helper.openActivity(intent, holder.adapter.activity);
        }
        else {
          Helper.showAlertDialog(holder.adapter.activity, "", course.getMaintenanceText());
        }
        break;
      }
      case 3: {
        // Kind 3 and the default delegate to static handlers and pass the clicked view along.
        FeedsActivity.onBottomSheetClick((com.google.android.material.bottomsheet.BottomSheetDialog)this.first, (FeedsActivity)this.second, view);
        break;
      }
      default: {
        FeedAdapter.onItemClick((FeedAdapter)this.first, (Data)this.second, view);
        break;
      }
    }
  }
}
