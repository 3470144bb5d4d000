/*
 * Handles clicks on rows of a CourseContentAdapter, chosen by mode: mode 0 starts a test through
 * the view holder, and any other mode opens a content item as a web link or a PDF. Both paths read
 * the adapter's accessFlag. Without access, a locked item opens PurchaseActivity with the
 * adapter's course detail, and an unlocked item is handled as if access were granted. Test starts
 * first write the course id to preferences and set the adapter's testId, testSeriesName and
 * totalQuestions, then pass them to startTest. Links and PDFs carry a course id string built from
 * the static SingleStudy.parentCourseId and the adapter's course id.
 */
package app.courses.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Fragment.SingleStudy;
import app.prefs.PrefsManager;

public final class VideoClickListener2 implements View.OnClickListener {
    /**
     * 0 means the row is a test; any other value treats it as a link or PDF item.
     */
    public final int mode;
    /**
     * Gives access to the adapter's activity, flags and course detail, and runs startTest for
     * tests.
     */
    public final CourseContentAdapter.VideoViewHolder holder;
    /**
     * The row's item; its file type, lock flag and state decide the action.
     */
    public final Video video;

    public VideoClickListener2(CourseContentAdapter.VideoViewHolder videoViewHolder, Video video, int mode) {
        this.mode = mode;
        this.holder = videoViewHolder;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        // Set only in the file type "1" branches, just before openPdf reads it.
        boolean downloadable;
        switch (this.mode) {
            default:
                CourseContentAdapter.VideoViewHolder videoViewHolder = this.holder;
                Video video = this.video;
                // With access, the lock flag is not checked at all.
                if (videoViewHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                    // Any type other than "7" with both an empty URL and an empty id shows a
                    // toast. A type "7" item passes this check but matches neither "8" nor "1", so
                    // its click does nothing.
                    if (!video.getFile_type().equalsIgnoreCase("7") && TextUtils.isEmpty(video.getFile_url()) && TextUtils.isEmpty(video.getId())) {
                        Toast.makeText(videoViewHolder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (video.getFile_type().equalsIgnoreCase("8")) {
                        // Type "8" is a link: an open_in_app of exactly "0" loads it in
                        // WebViewActivty, and any other value hands the URL to an outside app.
                        if (video.getOpen_in_app().equals("0")) {
                            Intent intent = new Intent(videoViewHolder.adapter.activity, WebViewActivty.class);
                            intent.putExtra("type", video.getTitle());
                            intent.putExtra("url", video.getFile_url());
                            intent.putExtra("video_id", video.getId());
                            intent.putExtra("link", video.getFile_type());
                            // The course id extra is built from the static
                            // SingleStudy.parentCourseId: with an empty parent and a course id of
                            // "42" it is "42#", and with parent "7" it is "7#42".
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                intent.putExtra("course_id", videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                Helper.openActivity(intent, videoViewHolder.adapter.activity);
                                return;
                            }
                            intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                            Helper.openActivity(intent, videoViewHolder.adapter.activity);
                            return;
                        }
                        try {
                            // The string is the standard ACTION_VIEW action, so any installed app
                            // that handles the URI may open it; when none does, the
                            // ActivityNotFoundException is caught and a toast is shown.
                            videoViewHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(video.getFile_url())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(videoViewHolder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else if (video.getFile_type().equalsIgnoreCase("1")) {
                        // TextUtils.isEmpty is true for null as well as "", so a missing flag
                        // gives false instead of throwing.
                        if (!TextUtils.isEmpty(video.getIs_download_available()) && video.getIs_download_available().equalsIgnoreCase("1")) {
                            downloadable = true;
                        } else {
                            downloadable = false;
                        }
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            // The last argument uses the same course id format as the web link:
                            // "42#" without a parent course, "7#42" with one.
                            Helper.openPdf(videoViewHolder.adapter.activity, video.getId(), video.getFile_url(), downloadable, video.getTitle(), videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                            return;
                        }
                        Helper.openPdf(videoViewHolder.adapter.activity, video.getId(), video.getFile_url(), downloadable, video.getTitle(), SingleStudy.parentCourseId + "#" + videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                        return;
                    } else {
                        // Any other file type does nothing.
                        return;
                    }
                } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(videoViewHolder.adapter.activity, PurchaseActivity.class);
                    intent.putExtra("single_study", videoViewHolder.adapter.courseDetail);
                    Helper.openActivity(intent, videoViewHolder.adapter.activity);
                    return;
                } else if (!video.getFile_type().equalsIgnoreCase("7") && TextUtils.isEmpty(video.getFile_url()) && TextUtils.isEmpty(video.getId())) {
                    Toast.makeText(videoViewHolder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (video.getFile_type().equalsIgnoreCase("8")) {
                    if (video.getOpen_in_app().equals("0")) {
                        Intent intent = new Intent(videoViewHolder.adapter.activity, WebViewActivty.class);
                        intent.putExtra("type", video.getTitle());
                        intent.putExtra("url", video.getFile_url());
                        intent.putExtra("video_id", video.getId());
                        intent.putExtra("link", video.getFile_type());
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            intent.putExtra("course_id", videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                            Helper.openActivity(intent, videoViewHolder.adapter.activity);
                            return;
                        }
                        intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                        Helper.openActivity(intent, videoViewHolder.adapter.activity);
                        return;
                    }
                    try {
                        videoViewHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(video.getFile_url())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(videoViewHolder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } else if (video.getFile_type().equalsIgnoreCase("1")) {
                    if (!TextUtils.isEmpty(video.getIs_download_available()) && video.getIs_download_available().equalsIgnoreCase("1")) {
                        downloadable = true;
                    } else {
                        downloadable = false;
                    }
                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                        Helper.openPdf(videoViewHolder.adapter.activity, video.getId(), video.getFile_url(), downloadable, video.getTitle(), videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                        return;
                    }
                    Helper.openPdf(videoViewHolder.adapter.activity, video.getId(), video.getFile_url(), downloadable, video.getTitle(), SingleStudy.parentCourseId + "#" + videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                    return;
                } else {
                    return;
                }
            // Unlike the other mode, a test click is refused with a toast when the network is
            // down, before any flag is read.
            case 0:
                CourseContentAdapter.VideoViewHolder testHolder = this.holder;
                Video testVideo = this.video;
                if (!Helper.isNetworkConnected(testHolder.adapter.activity)) {
                    Toast.makeText(testHolder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                } else if (testHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                    PrefsManager prefsManager = PrefsManager.getInstance();
                    String courseId = testHolder.adapter.courseDetail.getData().getCourseDetail().getId();
                    // The course id is committed under "id" before the test starts.
                    prefsManager.editor.putString("id", courseId).commit();
                    testHolder.adapter.testId = testVideo.getId();
                    testHolder.adapter.testSeriesName = testVideo.getTest_series_name();
                    testHolder.adapter.totalQuestions = testVideo.getTotal_questions();
                    // The state picks the third startTest argument: "1" (any case) passes "1", and
                    // any other value passes "0". The adapter fields are assigned first, and
                    // startTest then receives them back as arguments.
                    if (testVideo.getState().equalsIgnoreCase("1")) {
                        testHolder.adapter.testId = testVideo.getId();
                        testHolder.adapter.testSeriesName = testVideo.getTest_series_name();
                        testHolder.adapter.totalQuestions = testVideo.getTotal_questions();
                        CourseContentAdapter.VideoViewHolder holder = testHolder;
                        holder.startTest(holder.adapter.testId, holder.adapter.courseDetail.getData().getCourseDetail().getId(), "1", holder.adapter.testSeriesName);
                        return;
                    }
                    testHolder.adapter.testId = testVideo.getId();
                    testHolder.adapter.testSeriesName = testVideo.getTest_series_name();
                    testHolder.adapter.totalQuestions = testVideo.getTotal_questions();
                    CourseContentAdapter.VideoViewHolder holder = testHolder;
                    holder.startTest(holder.adapter.testId, holder.adapter.courseDetail.getData().getCourseDetail().getId(), "0", holder.adapter.testSeriesName);
                    return;
                } else if (testVideo.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(testHolder.adapter.activity, PurchaseActivity.class);
                    intent.putExtra("single_study", testHolder.adapter.courseDetail);
                    Helper.openActivity(intent, testHolder.adapter.activity);
                    return;
                } else {
                    // An unlocked test without access starts the same way as with access.
                    PrefsManager prefsManager = PrefsManager.getInstance();
                    String courseId = testHolder.adapter.courseDetail.getData().getCourseDetail().getId();
                    prefsManager.editor.putString("id", courseId).commit();
                    if (testVideo.getState().equalsIgnoreCase("1")) {
                        testHolder.adapter.testId = testVideo.getId();
                        testHolder.adapter.testSeriesName = testVideo.getTest_series_name();
                        testHolder.adapter.totalQuestions = testVideo.getTotal_questions();
                        CourseContentAdapter.VideoViewHolder holder = testHolder;
                        holder.startTest(holder.adapter.testId, holder.adapter.courseDetail.getData().getCourseDetail().getId(), "1", holder.adapter.testSeriesName);
                        return;
                    }
                    testHolder.adapter.testId = testVideo.getId();
                    testHolder.adapter.testSeriesName = testVideo.getTest_series_name();
                    testHolder.adapter.totalQuestions = testVideo.getTotal_questions();
                    CourseContentAdapter.VideoViewHolder holder = testHolder;
                    holder.startTest(holder.adapter.testId, holder.adapter.courseDetail.getData().getCourseDetail().getId(), "0", holder.adapter.testSeriesName);
                    return;
                }
        }
    }
}
