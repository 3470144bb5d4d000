package app.courses.click;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Fragment.SingleStudy;

public final class VideoClickListener implements View.OnClickListener {
    public final int type;
    public final CourseContentAdapter.VideoViewHolder holder;
    public final Video video;

    /**
     * type picks the branch in onClick: 0 opens content and any other value shows an image.
     */
    public VideoClickListener(CourseContentAdapter.VideoViewHolder videoViewHolder, Video video, int type) {
        this.type = type;
        this.holder = videoViewHolder;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                {
                    CourseContentAdapter.VideoViewHolder holder = this.holder;
                    Video video = this.video;
                    if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                        // The course, topic, tile and revert-api values come from the item's
                        // payload, passed along with the literal "test" and
                        // SingleStudy.parentCourseId; the unlocked branch below repeats this call
                        // unchanged.
                        Helper.openContent(holder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(),
                                video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(),
                                video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "test",
                                video.getImage(), video.getTitle(), SingleStudy.parentCourseId);
                    } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                        // Locked items in a course outside the library open PurchaseActivity,
                        // which receives the adapter's course detail under "single_study".
                        Intent intent = new Intent(holder.adapter.activity, PurchaseActivity.class);
                        intent.putExtra("single_study", holder.adapter.courseDetail);
                        Helper.openActivity(intent, holder.adapter.activity);
                    } else {
                        Helper.openContent(holder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(),
                                video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(),
                                video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "test",
                                video.getImage(), video.getTitle(), SingleStudy.parentCourseId);
                    }
                    return;
                }
            default:
                {
                    CourseContentAdapter.VideoViewHolder holder = this.holder;
                    Video video = this.video;
                    // The row background is reset to nav_ripple before any check, so it changes
                    // even when the tap ends in a toast or the purchase screen.
                    holder.rootLayout.setBackgroundDrawable(holder.adapter.activity.getResources().getDrawable(R.drawable.nav_ripple));
                    if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                        // The toast appears only when both the file url and the id are empty; an
                        // item with an empty url but an id still opens the web view with that
                        // empty url.
                        if (TextUtils.isEmpty(video.getFile_url()) && TextUtils.isEmpty(video.getId())) {
                            Toast.makeText(holder.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                        } else {
                            // The web view is opened with the title under "type", the file url,
                            // and the fixed file_type "image".
                            Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                            intent.putExtra("type", video.getTitle());
                            intent.putExtra("url", video.getFile_url());
                            intent.putExtra("file_type", "image");
                            Helper.openActivity(intent, holder.adapter.activity);
                        }
                    } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(holder.adapter.activity, PurchaseActivity.class);
                        intent.putExtra("single_study", holder.adapter.courseDetail);
                        Helper.openActivity(intent, holder.adapter.activity);
                    } else if (TextUtils.isEmpty(video.getFile_url()) && TextUtils.isEmpty(video.getId())) {
                        Toast.makeText(holder.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                        intent.putExtra("type", video.getTitle());
                        intent.putExtra("url", video.getFile_url());
                        intent.putExtra("file_type", "image");
                        Helper.openActivity(intent, holder.adapter.activity);
                    }
                    return;
                }
        }
    }
}
