package app.courses.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.prefs.PrefsManager;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Fragment.SingleStudy;

public final class VideoOpenClickListener implements View.OnClickListener {
    public final int type;
    public final CourseContentAdapter.VideoViewHolder holder;
    public final Video video;

    /**
     * type 0 selects the test path, and any other value selects the file path.
     */
    public VideoOpenClickListener(CourseContentAdapter.VideoViewHolder videoViewHolder, Video video, int type) {
        this.type = type;
        this.holder = videoViewHolder;
        this.video = video;
    }

    @Override
    public final void onClick(View v) {
        // Only type 0 is matched explicitly; every other value goes to the file path.
        switch (this.type) {
            case 0:
                {
                    CourseContentAdapter.VideoViewHolder holder = this.holder;
                    Video video = this.video;
                    // The network check comes first, so offline taps never reach the purchase or
                    // test logic and change no state.
                    if (!Helper.isNetworkConnected(holder.adapter.activity)) {
                        Toast.makeText(holder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                        PrefsManager prefsManager = PrefsManager.getInstance();
                        String id = holder.adapter.courseDetail.getData().getCourseDetail().getId();
                        // The course id is saved before the adapter is set up, and the unlocked
                        // branch below runs the same steps for items outside the library.
                        prefsManager.editor.putString("id", id).commit();
                        // The test id, series name and question count are copied from the item
                        // into adapter fields, overwriting whatever an earlier tap left there.
                        holder.adapter.testId = video.getId();
                        holder.adapter.testSeriesName = video.getTest_series_name();
                        holder.adapter.totalQuestions = video.getTotal_questions();
                        CourseContentAdapter adapter = holder.adapter;
                        // firstAttempt is forced to "0" and the result date is copied before
                        // openTest, which receives the adapter's contentType and false.
                        adapter.firstAttempt = "0";
                        adapter.resultDate = video.getResult_date();
                        CourseContentAdapter testAdapter = holder.adapter;
                        // The chosen item reaches openTest only through the adapter's
                        // selectedVideo field, because the call itself takes no item.
                        testAdapter.selectedVideo = video;
                        testAdapter.openTest(testAdapter.contentType, false);
                    } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                        // Locked items outside the library go to PurchaseActivity with the course
                        // detail under "single_study", and no test state is touched.
                        Intent intent = new Intent(holder.adapter.activity, PurchaseActivity.class);
                        intent.putExtra("single_study", holder.adapter.courseDetail);
                        Helper.openActivity(intent, holder.adapter.activity);
                    } else {
                        PrefsManager prefsManager = PrefsManager.getInstance();
                        String id = holder.adapter.courseDetail.getData().getCourseDetail().getId();
                        prefsManager.editor.putString("id", id).commit();
                        // Unlocked items outside the library run the same preparation as library
                        // items.
                        holder.adapter.testId = video.getId();
                        holder.adapter.testSeriesName = video.getTest_series_name();
                        holder.adapter.totalQuestions = video.getTotal_questions();
                        CourseContentAdapter adapter = holder.adapter;
                        adapter.firstAttempt = "0";
                        adapter.resultDate = video.getResult_date();
                        CourseContentAdapter testAdapter = holder.adapter;
                        testAdapter.selectedVideo = video;
                        testAdapter.openTest(testAdapter.contentType, false);
                    }
                    return;
                }
            default:
                {
                    CourseContentAdapter.VideoViewHolder holder = this.holder;
                    Video video = this.video;
                    // The background is reset before the purchase check, so it changes even when
                    // nothing opens.
                    holder.rootLayout.setBackgroundDrawable(holder.adapter.activity.getResources().getDrawable(R.drawable.nav_ripple));
                    if (holder.adapter.isPurchased.equalsIgnoreCase("1")) {
                        // The "No pdf found!" toast needs three conditions at once: a file type
                        // other than "7", an empty url and an empty id. Any item that passes this
                        // check but has a file type other than "8" or "1" opens nothing; a type
                        // "7" item falls into that case.
                        if (!video.getFile_type().equalsIgnoreCase("7") && TextUtils.isEmpty(video.getFile_url())
                                && TextUtils.isEmpty(video.getId())) {
                            Toast.makeText(holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                        } else if (video.getFile_type().equalsIgnoreCase("8")) {
                            // Links open in the in-app web view unless marked for an external app
                            if (video.getOpen_in_app().equals("0")) {
                                // The web view receives the title as "type", the url, the item id
                                // as "video_id" and the file type as "link".
                                Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                                intent.putExtra("type", video.getTitle());
                                intent.putExtra("url", video.getFile_url());
                                intent.putExtra("video_id", video.getId());
                                intent.putExtra("link", video.getFile_type());
                                // With no parent course, the course id gets a trailing "#", e.g.
                                // "34#"; with parent "12" it becomes "12#34".
                                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                    intent.putExtra("course_id", holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                    Helper.openActivity(intent, holder.adapter.activity);
                                } else {
                                    intent.putExtra("course_id",
                                            SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                                    Helper.openActivity(intent, holder.adapter.activity);
                                }
                            } else {
                                // The url goes straight to an ACTION_VIEW intent. If no installed
                                // app can handle it, a toast says so instead.
                                try {
                                    holder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW",
                                            Uri.parse(video.getFile_url())));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(holder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (video.getFile_type().equalsIgnoreCase("1")) {
                            // isDownloadable is true only when is_download_available is non-empty
                            // and equals "1" ignoring case; null or any other value gives false.
                            boolean isDownloadable;
                            if (!TextUtils.isEmpty(video.getIs_download_available())
                                    && video.getIs_download_available().equalsIgnoreCase("1")) {
                                isDownloadable = true;
                            } else {
                                isDownloadable = false;
                            }
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                // openPdf receives the item id, url, download flag, title and the
                                // same course id string the web view gets, e.g. "34#" or "12#34".
                                Helper.openPdf(holder.adapter.activity, video.getId(), video.getFile_url(), isDownloadable, video.getTitle(),
                                        holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                            } else {
                                Helper.openPdf(holder.adapter.activity, video.getId(), video.getFile_url(), isDownloadable, video.getTitle(),
                                        SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                            }
                        }
                    } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                        // Outside the library the lock check runs before the empty check, so a
                        // locked item always reaches the purchase screen, even when it has no
                        // file.
                        Intent intent = new Intent(holder.adapter.activity, PurchaseActivity.class);
                        intent.putExtra("single_study", holder.adapter.courseDetail);
                        Helper.openActivity(intent, holder.adapter.activity);
                    } else if (!video.getFile_type().equalsIgnoreCase("7") && TextUtils.isEmpty(video.getFile_url())
                            && TextUtils.isEmpty(video.getId())) {
                        // From here the unlocked branch repeats the library branch's routing step
                        // by step: the empty check, then "8", then "1".
                        Toast.makeText(holder.adapter.activity, "No pdf found!", Toast.LENGTH_SHORT).show();
                    } else if (video.getFile_type().equalsIgnoreCase("8")) {
                        // open_in_app is compared with equals, not equalsIgnoreCase, so only
                        // exactly "0" keeps the link in the web view.
                        if (video.getOpen_in_app().equals("0")) {
                            Intent intent = new Intent(holder.adapter.activity, WebViewActivty.class);
                            intent.putExtra("type", video.getTitle());
                            intent.putExtra("url", video.getFile_url());
                            intent.putExtra("video_id", video.getId());
                            intent.putExtra("link", video.getFile_type());
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                // The web view extras and the course id rule are the same as in
                                // the library branch.
                                intent.putExtra("course_id", holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                Helper.openActivity(intent, holder.adapter.activity);
                            } else {
                                intent.putExtra("course_id",
                                        SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                                Helper.openActivity(intent, holder.adapter.activity);
                            }
                        } else {
                            try {
                                holder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse(video.getFile_url())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(holder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (video.getFile_type().equalsIgnoreCase("1")) {
                        // The download flag rule is the same as above: "1" enables download, and
                        // anything else, including empty, disables it.
                        boolean isDownloadable;
                        if (!TextUtils.isEmpty(video.getIs_download_available())
                                && video.getIs_download_available().equalsIgnoreCase("1")) {
                            isDownloadable = true;
                        } else {
                            isDownloadable = false;
                        }
                        // The course id string is built as in the library branch: "34#" without a
                        // parent, "12#34" with parent "12".
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            Helper.openPdf(holder.adapter.activity, video.getId(), video.getFile_url(), isDownloadable, video.getTitle(),
                                    holder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                        } else {
                            Helper.openPdf(holder.adapter.activity, video.getId(), video.getFile_url(), isDownloadable, video.getTitle(),
                                    SingleStudy.parentCourseId + "#" + holder.adapter.courseDetail.getData().getCourseDetail().getId());
                        }
                    }
                    return;
                }
        }
    }
}
