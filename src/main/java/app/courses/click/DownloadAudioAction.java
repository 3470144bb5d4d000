package app.courses.click;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import app.ids.ApiRequester;
import app.helpers.AppHelpers;
import app.helpers.TextHelper;
import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.Model.Video;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;

import kotlin.jvm.functions.Function0;

/**
 * Holds the holder, item, position and dialog captured at construction, so invoke needs no
 * arguments.
 */
public final class DownloadAudioAction implements Function0 {
    public final CourseContentAdapter.VideoViewHolder holder;
    public final Video video;
    public final int position;
    public final Dialog dialog;

    public DownloadAudioAction(CourseContentAdapter.VideoViewHolder holder, Video video, int position, Dialog dialog) {
        this.holder = holder;
        this.video = video;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // "1" marks a course that is in the user's library
        if (this.holder.adapter.isPurchased.equalsIgnoreCase("1")) {
            if (this.video.getAudio_status() != null && this.video.getAudio_status().equalsIgnoreCase("Downloaded")) {
                Toast.makeText(this.holder.adapter.activity, "Audio is already downloaded", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.holder.adapter.activity, DownloadViewPagerActivity.class);
                // The course id extra is built from SingleStudy.parentCourseId when that is
                // non-empty and from the adapter's course detail otherwise, each with a "#"
                // separator; the next two branches make the same choice.
                intent.putExtra("courseid", SingleStudy.parentCourseId.equalsIgnoreCase("") ? AppHelpers.buildCourseIdString(this.holder.adapter.courseDetail, new StringBuilder(), "#") : TextHelper.appendAll(new StringBuilder(), SingleStudy.parentCourseId, "#"));
                intent.putExtra("isaudio", "1");
                Helper.openActivity(intent, this.holder.adapter.activity);
                this.holder.adapter.activity.finish();
            } else if (this.video.getAudio_status() != null && this.video.getAudio_status().equalsIgnoreCase("Downloading Pause")) {
                Toast.makeText(this.holder.adapter.activity, "You can resume downloads audio in download section", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.holder.adapter.activity, DownloadViewPagerActivity.class);
                intent.putExtra("courseid", SingleStudy.parentCourseId.equalsIgnoreCase("") ? AppHelpers.buildCourseIdString(this.holder.adapter.courseDetail, new StringBuilder(), "#") : TextHelper.appendAll(new StringBuilder(), SingleStudy.parentCourseId, "#"));
                intent.putExtra("isaudio", "1");
                Helper.openActivity(intent, this.holder.adapter.activity);
                this.holder.adapter.activity.finish();
            } else if (this.video.getAudio_status() != null && this.video.getAudio_status().equalsIgnoreCase("Downloading Running")) {
                Toast.makeText(this.holder.adapter.activity, "Audio downloading in process, please wait", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.holder.adapter.activity, DownloadViewPagerActivity.class);
                intent.putExtra("courseid", SingleStudy.parentCourseId.equalsIgnoreCase("") ? AppHelpers.buildCourseIdString(this.holder.adapter.courseDetail, new StringBuilder(), "#") : TextHelper.appendAll(new StringBuilder(), SingleStudy.parentCourseId, "#"));
                intent.putExtra("isaudio", "1");
                Helper.openActivity(intent, this.holder.adapter.activity);
                this.holder.adapter.activity.finish();
            } else {
                // The selection, position and audio flag are set on the adapter before the request
                // is sent, and the request receives that same adapter as its first argument.
                CourseContentAdapter adapter = this.holder.adapter;
                adapter.selectedVideo = this.video;
                adapter.selectedPosition = this.position;
                adapter.isAudioRequest = true;
                new ApiRequester(adapter, adapter.activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
            }
        } else {
            Toast.makeText(this.holder.adapter.activity, "This feature is only available for courses in your library ", Toast.LENGTH_SHORT).show();
        }
        // Reached on every branch, so the dialog closes whether or not anything was opened or
        // requested.
        this.dialog.dismiss();
        this.dialog.cancel();
        return null;
    }
}
