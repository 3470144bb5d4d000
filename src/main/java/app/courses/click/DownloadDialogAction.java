/*
 * Runs when the download option in a video dialog is chosen. For a course in the library, it
 * either reports the video's download state, sends the user to the downloads screen, or records
 * the video on the fragment and starts an API request. Outside the library, it only shows a toast.
 * Every path ends by dismissing and cancelling the dialog and returns null, as a Kotlin Function0
 * with no result.
 */
package app.courses.click;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import app.helpers.AppHelpers;
import app.ids.ApiRequester;
import app.checks.StringUtils;

import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.Model.Video;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;

import kotlin.jvm.functions.Function0;

/**
 * Holds the owner, video, position and dialog captured when the action was built; invoke may run
 * later and reads them from these final fields.
 */
public final class DownloadDialogAction implements Function0 {
    public final CourseVideoFragment.CourseVideoHolder owner;
    public final Video video;
    public final int position;
    public final Dialog dialog;

    @Override
    public final Object invoke() {
        CourseVideoFragment.CourseVideoHolder courseVideoHolder = this.owner;
        Video video = this.video;
        int position = this.position;
        Dialog dialog = this.dialog;

        String courseId;
        // Only inLibrary "1" (any case) allows download actions. Status strings are compared
        // ignoring case, and a null status falls through to the request branch at the end.
        if (courseVideoHolder.fragment.inLibrary.equalsIgnoreCase("1")) {
            if (video.getVideo_status() != null && video.getVideo_status().equalsIgnoreCase("Downloaded")) {
                Toast.makeText(courseVideoHolder.fragment.activity, "Video is already downloaded", Toast.LENGTH_SHORT).show();
            } else if (video.getVideo_status() != null && video.getVideo_status().equalsIgnoreCase("Downloading Pause")) {
                Toast.makeText(courseVideoHolder.fragment.activity, "You can resume downloads video is download section", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(courseVideoHolder.fragment.activity, DownloadViewPagerActivity.class);
                // With no parent course id set, the courseid extra is built from the course detail
                // with "#"; otherwise StringUtils.appendAndBuild builds it from the parent id and
                // "#".
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    courseId = AppHelpers.buildCourseIdString(courseVideoHolder.fragment.courseDetail, new StringBuilder(), "#");
                } else {
                    courseId = StringUtils.appendAndBuild(new StringBuilder(), SingleStudy.parentCourseId, "#");
                }
                intent.putExtra("courseid", courseId);
                intent.putExtra("isaudio", "0");
                Helper.openActivity(intent, courseVideoHolder.fragment.activity);
                courseVideoHolder.fragment.activity.finish();
            } else if (video.getVideo_status() != null && video.getVideo_status().equalsIgnoreCase("Downloading Running")) {
                Toast.makeText(courseVideoHolder.fragment.activity, "Video Downloading in process, please wait", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(courseVideoHolder.fragment.activity, DownloadViewPagerActivity.class);
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    courseId = AppHelpers.buildCourseIdString(courseVideoHolder.fragment.courseDetail, new StringBuilder(), "#");
                } else {
                    courseId = StringUtils.appendAndBuild(new StringBuilder(), SingleStudy.parentCourseId, "#");
                }
                intent.putExtra("courseid", courseId);
                intent.putExtra("isaudio", "0");
                Helper.openActivity(intent, courseVideoHolder.fragment.activity);
                courseVideoHolder.fragment.activity.finish();
            } else {
                // The chosen video, its position and the request flag are stored on the fragment
                // before that same fragment is passed to ApiRequester, so they are already set
                // when the request starts.
                courseVideoHolder.fragment.selectedVideo = video;
                courseVideoHolder.fragment.selectedPosition = position;
                courseVideoHolder.fragment.downloadRequested = true;
                new ApiRequester(courseVideoHolder.fragment, courseVideoHolder.fragment.activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
            }
        } else {
            Toast.makeText(courseVideoHolder.fragment.activity, "This feature is only available for courses in your library ", Toast.LENGTH_SHORT).show();
        }
        // Reached on every path, so the dialog closes whatever the outcome.
        dialog.dismiss();
        dialog.cancel();
        return null;
    }

    public DownloadDialogAction(CourseVideoFragment.CourseVideoHolder owner, Video video, int position, Dialog dialog) {
        this.owner = owner;
        this.video = video;
        this.position = position;
        this.dialog = dialog;
    }
}
