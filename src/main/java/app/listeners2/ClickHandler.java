/*
 * Serves as one click listener for several screens, with type choosing the action and target and
 * data cast to the objects that action needs. Type 0 validates a referral code on the OTP login
 * screen, types 1 and 2 open or unlock course content from two adapters, type 3 opens a feed item,
 * and any other type handles a click on post text.
 */
package app.listeners2;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import android.widget.Toast;
import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;

import app.courses.click.CourseContentAdapter;
import app.courses.click.CourseListAdapter2;

import app.feed.databinding.PostBinding;

import java.util.Objects;

public final class ClickHandler
    implements View.OnClickListener {

  public final int type;
  public final Object target;
  /**
   * Per-type payload: an EditText for type 0, a Video for 1, Lists for 2, Data for 3 and a Spanned
   * otherwise.
   */
  public final Object data;

  public ClickHandler(Object target, Object data, int type) {
    this.type = type;
    this.target = target;
    this.data = data;
  }

  // The type selects which click action this listener performs
  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        LoginWithOtp activity = (LoginWithOtp) this.target;
        EditText editText = (EditText) this.data;
        int defaultCode = LoginWithOtp.defaultCode;
        Objects.requireNonNull(activity);
        String code = editText.getText().toString().trim();
        // The trimmed code is accepted when empty or 8 to 9 characters long: ABCD1234 (8) passes,
        // while ABC1234 (7) or a 10-character code shows the toast.
        if ((code.length() == 0) || ((code.length() > 7) && (code.length() < 10))) {
          activity.referCode = editText.getText().toString().trim();
          // Registration starts for every accepted code, including an empty one, before the
          // referral is tracked.
          activity.startRegistration();
          // Tracking needs both a non-empty mobile number and a non-empty referral code, so
          // leaving the code blank registers without tracking.
          if ((activity.mobileNumber != null) && (!activity.mobileNumber.isEmpty())
                  && (!activity.referCode.isEmpty())) {
            activity.authHelper.trackReferralCode(activity.referCode, activity.mobileNumber);
          }
        } else {
          Helper.showToast(activity, "Referral Code length must be 8-9 digit", Toast.LENGTH_LONG);
        }
        break;
      }
      case 1: {
        CourseContentAdapter.VideoViewHolder holder =
                (CourseContentAdapter.VideoViewHolder) this.target;
        Video video = (Video) this.data;
        // A pro pack value of 1, compared ignoring case, skips the lock check and opens content
        // directly.
        boolean is_pro_pack = holder.adapter.proPack.equalsIgnoreCase("1");
        if (!is_pro_pack) {
          // Locked content in a non-pro course opens PurchaseActivity with the adapter's course
          // detail under single_study instead of the content.
          if (video.getIs_locked().equalsIgnoreCase("1")) {
            Intent intent = new Intent(holder.adapter.activity,
                    PurchaseActivity.class);
            intent.putExtra("single_study", holder.adapter.courseDetail);
            Helper.openActivity(intent, holder.adapter.activity);
          } else {
            boolean check8 = video.getFile_type().equalsIgnoreCase("8");
            boolean check7 = video.getFile_type().equalsIgnoreCase("7");
            boolean check1 = video.getFile_type().equalsIgnoreCase("1");
            // Only file types 8, 7 and 1 are opened, always with the pdf label; any other type
            // makes the click do nothing.
            if (check8 || check7 || check1) {
              Helper.openContent(holder.adapter.activity, video.getPayloadData().getCourse_id(),
                      video.getId(), video.getPayloadData().getTopic_id(),
                      video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(),
                      video.getPayloadData().getRevert_api(), "pdf",
                      video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
            }
          }
        } else {
          // Same file-type check as the unlocked branch above.
          boolean check8 = video.getFile_type().equalsIgnoreCase("8");
          boolean check7 = video.getFile_type().equalsIgnoreCase("7");
          boolean check1 = video.getFile_type().equalsIgnoreCase("1");
          if (check8 || check7 || check1) {
            Helper.openContent(holder.adapter.activity, video.getPayloadData().getCourse_id(),
                    video.getId(), video.getPayloadData().getTopic_id(),
                    video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(),
                    video.getPayloadData().getRevert_api(), "pdf",
                    video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
          }
        }
        break;
      }
      case 2: {
        CourseListAdapter2.ItemViewHolder holder =
                (CourseListAdapter2.ItemViewHolder) this.target;
        // Mirrors case 1 for the second course list adapter, reading ids from the Lists payload
        // instead of the Video payload data.
        Lists list = (Lists) this.data;
        boolean is_pro_pack = holder.adapter.proPack.equalsIgnoreCase("1");
        if (!is_pro_pack) {
          if (list.getIs_locked().equalsIgnoreCase("1")) {
            Intent intent = new Intent(holder.adapter.activity,
                    PurchaseActivity.class);
            intent.putExtra("single_study", holder.adapter.courseDetail);
            Helper.openActivity(intent, holder.adapter.activity);
          } else {
            boolean check8 = list.getFile_type().equalsIgnoreCase("8");
            boolean check7 = list.getFile_type().equalsIgnoreCase("7");
            boolean check1 = list.getFile_type().equalsIgnoreCase("1");
            if (check8 || check7 || check1) {
              Helper.openContent(holder.adapter.activity, list.getPayload().getCourse_id(),
                      list.getId(), list.getPayload().getTopic_id(),
                      list.getPayload().getTile_type(), list.getPayload().getTile_id(),
                      list.getPayload().getRevert_api(), "pdf",
                      list.getThumbnail_url(), list.getTitle(), SingleStudy.parentCourseId);
            }
          }
        } else {
          boolean check8 = list.getFile_type().equalsIgnoreCase("8");
          boolean check7 = list.getFile_type().equalsIgnoreCase("7");
          boolean check1 = list.getFile_type().equalsIgnoreCase("1");
          if (check8 || check7 || check1) {
            Helper.openContent(holder.adapter.activity, list.getPayload().getCourse_id(),
                    list.getId(), list.getPayload().getTopic_id(),
                    list.getPayload().getTile_type(), list.getPayload().getTile_id(),
                    list.getPayload().getRevert_api(), "pdf",
                    list.getThumbnail_url(), list.getTitle(), SingleStudy.parentCourseId);
          }
        }
        break;
      }
      case 3: {
        // Delegates to FeedAdapter's static item handler with the adapter, the clicked post data
        // and the view.
        FeedAdapter.onItemClick((FeedAdapter) this.target,
                (Data) this.data, view);
        break;
      }
      default: {
        // Every type other than 0 to 3 lands here, so target must be a PostBinding and data a
        // Spanned.
        FeedAdapter.onTextClick((PostBinding) this.target,
                (Spanned) this.data, view);
        break;
      }
    }
  }
}
