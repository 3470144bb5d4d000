/*
 * Handles taps on three kinds of list rows, chosen by the kind value given at construction. For
 * kind 0 it marks a tapped quality title as current and rebuilds or refetches the player stream.
 * The other two kinds share one flow. A tapped video opens a finished local download in
 * DownloadVideoPlayer if one exists. Otherwise it streams after purchase and lock checks, or opens
 * PurchaseActivity. The course, player and list state it reads and writes lives in static fields
 * and in the adapters it reaches through the holder.
 */
package app.player;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Download.DownloadVideoPlayer;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.table.VideosDownload;

import actions.ActionRunnable;

import app.courses.click.CourseContentAdapter;
import app.courses.click.CourseListAdapter2;

import java.io.File;

import dao.DownloadDao;

/**
 * One listener object is made per bound row, so position, data and holder are fixed at bind time
 * and are not re-read when the row is tapped.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Its runtime type depends on kind: a TitleAdapter for kind 0, a
     * CourseContentAdapter.VideoViewHolder for kind 1, and a CourseListAdapter2.ItemViewHolder
     * otherwise.
     */
    public final Object holder;
    /**
     * Also typed by kind: the tapped TitleViewHolder for kind 0, a Video for kind 1, and a Lists
     * item otherwise.
     */
    public final Object data;
    public final int position;
    public final int kind;

    public ActionClickListener(RecyclerView.ViewHolder holders, Object datas, int position, int kind) {
        this.kind = kind;
        holder = holders;
        data = datas;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: title list item, 1: course video item, otherwise: course list item
        switch (kind) {
            // For kind 0 the roles are swapped: holder carries the adapter and data carries the
            // clicked row's view holder.
            case 0: {
                TitleAdapter adapter = ((TitleAdapter) holder);
                int position = this.position;
                TitleAdapter.TitleViewHolder viewHolder = (TitleAdapter.TitleViewHolder) data;
                // Every known title row is reset to the normal text color before the tapped one is
                // tinted with the accent color, so only one row looks selected.
                for (int i = 0; i < adapter.holders.size(); i++) {
                    (adapter.holders.get(i)).titleText.setTextColor(adapter.player.getResources().getColor(R.color.colorActionBarText));
                }
                TitleAdapter.currentTitle = adapter.urlMap.get(position).getTitle();
                viewHolder.titleText.setTextColor(adapter.player.getResources().getColor(R.color.colorAccent));
                JWVideoPlayer player = adapter.player;
                String title = adapter.urlMap.get(position).getTitle();
                // Tapping the quality that is already current changes only the highlight; the
                // player is left untouched.
                if (!JWVideoPlayer.currentQualityTitle.equalsIgnoreCase(title)) {
                    if (player.exoPlayer != null) {
                        // The old stream's position is saved before the player is released. An
                        // initializePlayer call made further down can then resume from it.
                        if (player.qualityMap != null && player.qualityMap.size() > 0) {
                            JWVideoPlayer.resumePosition = player.exoPlayer.getCurrentPosition();
                            player.exoPlayer.removeListener(player.playerEventListener);
                            if (player.exoPlayer != null) {
                                player.playerInitialized = false;
                                player.exoPlayer.removeListener(player.playerEventListener);
                                player.exoPlayer.release();
                                player.exoPlayer = null;
                            }

                            player.overlayView.setVisibility(View.GONE);
                            // The threshold is in milliseconds. With syncIntervalSeconds = 30 it
                            // is 30000, so lastSyncTime = 45000 refetches the source with the
                            // tapped index. 10000 rebuilds locally from qualityMap, and 0 takes
                            // the branch below.
                            if (MakeMyExam.lastSyncTime != 0 && MakeMyExam.lastSyncTime >= player.syncIntervalSeconds * 1000L) {
                                player.qualityPosition = position;
                                player.networkCall.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                            } else {
                                // When lastSyncTime is 0, a request goes out with index 0 and the
                                // player is still rebuilt from qualityMap right after.
                                // currentQualityTitle is not changed in this case.
                                if (MakeMyExam.lastSyncTime == 0) {
                                    player.qualityPosition = 0;
                                    player.networkCall.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                                } else {
                                    JWVideoPlayer.currentQualityTitle = player.qualityMap.get(position).getTitle();
                                }
                                // The tapped index is looked up in the player's qualityMap, not in
                                // the adapter's urlMap, so both maps must share the same index
                                // keys.
                                JWVideoPlayer.videoUrl = player.qualityMap.get(position).getUrl();
                                player.initializePlayer(JWVideoPlayer.videoUrl, false);
                            }
                            // ActionRunnable code 5 is posted after 250 ms, and only if the
                            // quality popup exists and is open.
                            if (player.qualityMenu != null) {
                                if (player.qualityPopup != null) {
                                    if (player.qualityPopup.isShowing()) {
                                        new Handler().postDelayed(new ActionRunnable(player, 5), 250);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Course video row: a finished download is preferred over streaming whether or not the
            // device is online.
            case 1: {
                CourseContentAdapter.VideoViewHolder videoViewHolder = ((CourseContentAdapter.VideoViewHolder) holder);
                Video video = (Video) data;
                int position = this.position;


                String courseID;
                // The lookup key is the course id plus a "#" suffix. For example, an empty
                // parentCourseId and a course detail id of "42" give "42#"; a parent id "7" gives
                // "7#".
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    courseID = videoViewHolder.adapter.singleStudy.getData().getCourseDetail().getId() + "#";
                } else {
                    courseID = SingleStudy.parentCourseId + "#";
                }
                // Offline, a download row at 100 percent is enough to play. Anything less shows
                // "No Internet Connection", because nothing can be streamed.
                if (!Helper.isNetworkConnected(videoViewHolder.adapter.activity)) {
                    DownloadDao courseProgressProvider = videoViewHolder.adapter.database.videoDownloadDao();
                    // This lookup passes the extra "0" argument; the list-row branch below calls
                    // the three-argument form.
                    VideosDownload videosDownload = ((DownloadDao) courseProgressProvider).getVideoDownload(courseID, video.getId(), "1", "0");
                    if (videosDownload != null && videosDownload.getPercentage() == 100) {
                        // Downloads are read from the ".Videos" folder under the app's external
                        // Pictures directory, named by the row's video_history plus ".mp4".
                        String path = videoViewHolder.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        File file = new File(path + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                        if (file.exists()) {
                            // The launched player receives the saved playback position, token,
                            // thumbnail and audio flag from the download row, not from the tapped
                            // Video.
                            Intent i = new Intent(videoViewHolder.adapter.activity, (Class<?>) DownloadVideoPlayer.class);
                            i.putExtra("video_name", videosDownload.getVideo_name());
                            i.putExtra("video_id", videosDownload.getVideo_id());
                            i.putExtra("current_pos", videosDownload.getVideoCurrentPosition());
                            i.putExtra("video", videosDownload.getVideo_history());
                            i.putExtra("video_time", videosDownload.getVideotime());
                            i.putExtra("course_id", videosDownload.getCourse_id());
                            i.putExtra("token", videosDownload.getVideo_token());
                            i.putExtra("thumbnailurl", videosDownload.getThumbnail_url());
                            i.putExtra("is_audio", videosDownload.getIs_audio());
                            videoViewHolder.adapter.activity.startActivity(i);
                        } else {
                            Toast.makeText(videoViewHolder.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(videoViewHolder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DownloadDao courseProgressProvider = videoViewHolder.adapter.database.videoDownloadDao();
                    VideosDownload videosDownload = ((DownloadDao) courseProgressProvider).getVideoDownload(courseID, video.getId(), "1", "0");
                    // Online, the row must also have the status "Downloaded". A row at 100 percent
                    // without that status falls through to streaming.
                    if (videosDownload != null && videosDownload.getPercentage() == 100
                            && videosDownload.getVideo_status() != null && videosDownload.getVideo_status().equalsIgnoreCase("Downloaded")) {
                        String path = videoViewHolder.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        File file = new File(path + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                        if (file.exists()) {
                            Intent i = new Intent(videoViewHolder.adapter.activity, DownloadVideoPlayer.class);
                            i.putExtra("video_name", videosDownload.getVideo_name());
                            i.putExtra("video_id", videosDownload.getVideo_id());
                            i.putExtra("current_pos", videosDownload.getVideoCurrentPosition());
                            i.putExtra("video", videosDownload.getVideo_history());
                            i.putExtra("video_time", videosDownload.getVideotime());
                            i.putExtra("course_id", videosDownload.getCourse_id());
                            i.putExtra("token", videosDownload.getVideo_token());
                            i.putExtra("thumbnailurl", videosDownload.getThumbnail_url());
                            i.putExtra("is_audio", videosDownload.getIs_audio());
                            videoViewHolder.adapter.activity.startActivity(i);

                        } else {
                            Toast.makeText(videoViewHolder.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Both adapter flags are cleared before a new video is opened, so leftover
                        // loading or playing state from the last row does not carry over.
                        videoViewHolder.adapter.isLoading = false;
                        videoViewHolder.adapter.isPlaying = false;
                        // A purchased course ("1") plays any video with a non-empty id and skips
                        // the lock check. Otherwise a locked video ("1") opens PurchaseActivity
                        // with the course response.
                        if (videoViewHolder.adapter.isPurchased.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(video.getId())) {
                                Toast.makeText(videoViewHolder.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                            } else {
                                // The adapter's activity is cast to CourseActivity here, so this
                                // row type must be shown inside that activity.
                                Helper.prepareForPlayback((CourseActivity) videoViewHolder.adapter.activity);
                                videoViewHolder.openVideo(video, position);
                            }
                        } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                            Intent i = new Intent(videoViewHolder.adapter.activity, (Class<?>) PurchaseActivity.class);
                            i.putExtra("single_study", videoViewHolder.adapter.singleStudy.courseResponse);
                            Helper.openActivity(i, videoViewHolder.adapter.activity);
                        } else if (TextUtils.isEmpty(video.getId())) {
                            Toast.makeText(videoViewHolder.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                        } else {
                            Helper.prepareForPlayback((CourseActivity) videoViewHolder.adapter.activity);
                            videoViewHolder.openVideo(video, position);
                        }
                    }
                }
                break;
            }
            // Course list row: the same flow as kind 1, but with a Lists item, the three-argument
            // download lookup, and playback through the static CourseListAdapter2.playVideo.
            default: {
                CourseListAdapter2.ItemViewHolder videoViewHolder = (CourseListAdapter2.ItemViewHolder) holder;
                Lists video = (Lists) data;
                int position = this.position;


                String courseID;
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    courseID = videoViewHolder.adapter.singleStudy.getData().getCourseDetail().getId() + "#";
                } else {
                    courseID = SingleStudy.parentCourseId + "#";
                }
                // Offline with no finished download shows "No Internet Connection", the same as
                // kind 1.
                if (!Helper.isNetworkConnected(videoViewHolder.adapter.activity)) {
                    DownloadDao courseProgressProvider = videoViewHolder.adapter.database.videoDownloadDao();
                    VideosDownload videosDownload = ((DownloadDao) courseProgressProvider).getVideoDownload(courseID, video.getId(), "1");
                    if (videosDownload != null && videosDownload.getPercentage() == 100) {
                        String path = videoViewHolder.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        File file = new File(path + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");

                        if (file.exists()) {
                            // Unlike kind 1, no "is_audio" extra is added for list rows.
                            Intent i = new Intent(videoViewHolder.adapter.activity, DownloadVideoPlayer.class);
                            i.putExtra("video_name", videosDownload.getVideo_name());
                            i.putExtra("video_id", videosDownload.getVideo_id());
                            i.putExtra("current_pos", videosDownload.getVideoCurrentPosition());
                            i.putExtra("video", videosDownload.getVideo_history());
                            i.putExtra("video_time", videosDownload.getVideotime());
                            i.putExtra("course_id", videosDownload.getCourse_id());
                            i.putExtra("token", videosDownload.getVideo_token());
                            i.putExtra("thumbnailurl", videosDownload.getThumbnail_url());
                            videoViewHolder.adapter.activity.startActivity(i);

                        } else {
                            Toast.makeText(videoViewHolder.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(videoViewHolder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DownloadDao courseProgressProvider = videoViewHolder.adapter.database.videoDownloadDao();
                    VideosDownload videosDownload = ((DownloadDao) courseProgressProvider).getVideoDownload(courseID, video.getId(), "1");
                    // A download counts only when it is at 100 percent and marked "Downloaded".
                    // Any other state goes on to the purchase and lock checks below.
                    if (videosDownload != null && videosDownload.getPercentage() == 100
                            && videosDownload.getVideo_status() != null && videosDownload.getVideo_status().equalsIgnoreCase("Downloaded")) {
                        String path = videoViewHolder.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        File file = new File(path + "/.Videos/" + videosDownload.getVideo_history() + ".mp4");
                        if (file.exists()) {
                            Intent i = new Intent(videoViewHolder.adapter.activity, DownloadVideoPlayer.class);
                            i.putExtra("video_name", videosDownload.getVideo_name());
                            i.putExtra("video_id", videosDownload.getVideo_id());
                            i.putExtra("current_pos", videosDownload.getVideoCurrentPosition());
                            i.putExtra("video", videosDownload.getVideo_history());
                            i.putExtra("video_time", videosDownload.getVideotime());
                            i.putExtra("course_id", videosDownload.getCourse_id());
                            i.putExtra("token", videosDownload.getVideo_token());
                            i.putExtra("thumbnailurl", videosDownload.getThumbnail_url());
                            videoViewHolder.adapter.activity.startActivity(i);

                        } else {
                            Toast.makeText(videoViewHolder.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        videoViewHolder.adapter.isLoading = false;
                        videoViewHolder.adapter.isPlaying = false;
                        if (videoViewHolder.adapter.isPurchased.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(video.getId())) {
                                Toast.makeText(videoViewHolder.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                            } else {
                                Helper.prepareForPlayback((CourseActivity) videoViewHolder.adapter.activity);
                                // Playback is started through the adapter's static method, with
                                // the adapter passed in, rather than through the holder.
                                CourseListAdapter2.playVideo(videoViewHolder.adapter, video, position);
                            }
                        } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                            Intent i = new Intent(videoViewHolder.adapter.activity, (Class<?>) PurchaseActivity.class);
                            i.putExtra("single_study", videoViewHolder.adapter.singleStudy.courseResponse);
                            Helper.openActivity(i, videoViewHolder.adapter.activity);
                        } else if (TextUtils.isEmpty(video.getId())) {
                            Toast.makeText(videoViewHolder.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                        } else {
                            Helper.prepareForPlayback((CourseActivity) videoViewHolder.adapter.activity);
                            CourseListAdapter2.playVideo(videoViewHolder.adapter, video, position);
                        }
                    }
                }
                break;
            }
        }
    }
}
