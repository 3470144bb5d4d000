/*
 * Routes a tap on a course list row to the right screen. One listener class serves three kinds of
 * row, picked by the mode passed at construction. Mode 0 handles video and read rows of
 * CourseContentAdapter. Mode 1 handles the remove-from-cart dialog of CourseListAdapter2. Every
 * other mode handles exam prep rows of CourseListAdapter2. For "watch" taps it first looks for a
 * completed local download in the Room-style DownloadDao and plays that file offline; otherwise it
 * checks access and lock flags to either stream, open the purchase screen, or show a toast. For
 * "read" taps it needs a network and branches on the item's file type code to a revision screen,
 * an in-app web view or an external browser. The static SingleStudy.parentCourseId is read on
 * every row tap to build course keys, so it must be non-null before any click.
 */
package app.courses.click;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Download.DownloadVideoPlayer;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Model.Video;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.RevisionActivity;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.table.VideosDownload;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import dao.DownloadDao;

/**
 * Each instance is bound to a single row at bind time and holds everything onClick needs in final
 * fields, so a rebind must create a new listener rather than mutate this one. The fields are typed
 * Object and cast inside onClick according to mode. A mismatch between mode and the runtime types
 * of holder, payload or item throws ClassCastException on tap, not at construction.
 */
public final class CourseItemClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 and 1 have their own cases; any other value, negative
     * included, takes the default exam prep branch.
     */
    public final int mode;
    public final Object holder;
    /**
     * Mode 0 and default read this as the button type String ("watch" or "read"); mode 1 reads it
     * as the Dialog to dismiss.
     */
    public final Object payload;
    /**
     * Mode 0 expects a Video, mode 1 an ArrayList of Product, and default a Lists entry.
     */
    public final Object item;
    /**
     * Adapter row position captured at bind time. It is not refreshed if rows move later.
     */
    public final int position;

    /**
     * Argument order differs from field order: holder, payload, item, position, then mode last.
     * Swapping the two ints silently sends taps to the wrong branch.
     */
    public CourseItemClickListener2(RecyclerView.ViewHolder arg1, Object arg2, Object arg3, int arg4, int arg5) {
        super();
        this.mode = arg5;
        this.holder = arg1;
        this.payload = arg2;
        this.item = arg3;
        this.position = arg4;
    }

    // mode 0: video/read item of CourseContentAdapter, 1: remove product from cart dialog, else: exam prep list item
    @Override
    public final void onClick(View arg51) {
        // Each case casts the shared fields to its own types before using them. Nothing is
        // returned; all work is side effects such as starting activities, toasts or listener
        // calls.
        switch (this.mode) {
            case 0: {
                CourseContentAdapter.VideoViewHolder videoHolder = (CourseContentAdapter.VideoViewHolder) this.holder;
                String btnType = (String) this.payload;
                Video video = (Video) this.item;
                int videoPosition = this.position;
                // Runs before the button type is checked. Any tap in this mode restores the ripple
                // background and clears the adapter's loading and playing flags, even when btnType
                // is neither "watch" nor "read" and nothing else happens.
                videoHolder.rootLayout.setBackgroundDrawable(videoHolder.adapter.activity.getResources().getDrawable(R.drawable.nav_ripple));
                CourseContentAdapter contentAdapter = videoHolder.adapter;
                contentAdapter.isLoading = false;
                contentAdapter.isPlaying = false;
                String courseKey;
                // Builds the download lookup key from either the current course or the parent
                // course, always ending in "#". For example, an empty parent and course id "42"
                // give "42#", while parent "7" gives "7#" and the child course id is not included.
                // equalsIgnoreCase is called on parentCourseId, so it must not be null.
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    courseKey = videoHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#";
                } else {
                    courseKey = SingleStudy.parentCourseId + "#";
                }
                // btnType is dereferenced here, so a null payload throws NullPointerException. The
                // comparison ignores case, so "Watch" also matches.
                if (btnType.equalsIgnoreCase("watch")) {
                    // Offline path. Only a fully downloaded local file can be played; no streaming
                    // is attempted.
                    if (!Helper.isNetworkConnected(videoHolder.adapter.activity)) {
                        DownloadDao downloadDao = videoHolder.adapter.database.videoDownloadDao();
                        String videoId = video.getId();
                        // Looks up the download row by course key and video id, with two fixed
                        // extra arguments. A null result means there is no local record for this
                        // video under that key.
                        VideosDownload download = ((DownloadDao) downloadDao).getVideoDownload(courseKey, videoId, "1", "0");
                        // Offline, a percentage of exactly 100 is enough, and the status text is
                        // not checked. Any missing or partial record ends at the "No Internet
                        // Connection" toast below.
                        if (download != null && download.getPercentage() == 100) {
                            String path = videoHolder.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            // The file must exist at the app's external Pictures directory plus
                            // "/.Videos/" plus the stored video_history value plus ".mp4". For
                            // example, history "abc" resolves to ".../.Videos/abc.mp4". A complete
                            // database row with no file on disk falls through to the "No File
                            // Found" toast. getExternalFilesDir can return null when external
                            // storage is unavailable, and the call here does not guard against
                            // that.
                            if (new File(path + "/.Videos/" + download.getVideo_history() + ".mp4").exists()) {
                                // All player extras are copied from the stored download row, not
                                // from the tapped Video. Playback therefore resumes at the saved
                                // current position and uses the saved token and thumbnail.
                                Intent intent = new Intent(videoHolder.adapter.activity, DownloadVideoPlayer.class);
                                intent.putExtra("video_name", download.getVideo_name());
                                intent.putExtra("video_id", download.getVideo_id());
                                intent.putExtra("current_pos", download.getVideoCurrentPosition());
                                intent.putExtra("video", download.getVideo_history());
                                intent.putExtra("video_time", download.getVideotime());
                                intent.putExtra("course_id", download.getCourse_id());
                                intent.putExtra("token", download.getVideo_token());
                                intent.putExtra("thumbnailurl", download.getThumbnail_url());
                                intent.putExtra("is_audio", download.getIs_audio());
                                videoHolder.adapter.activity.startActivity(intent);
                            } else {
                                Toast.makeText(videoHolder.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(videoHolder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Online path. Repeats the same lookup, because a local copy is still
                        // preferred over streaming.
                        DownloadDao downloadDao = videoHolder.adapter.database.videoDownloadDao();
                        String videoId = video.getId();
                        VideosDownload download = ((DownloadDao) downloadDao).getVideoDownload(courseKey, videoId, "1", "0");
                        // Online, a local copy is used only when the row is at 100 percent and its
                        // status equals "Downloaded" ignoring case. The status null check comes
                        // first so that a missing status simply falls through to streaming.
                        if (download != null && download.getPercentage() == 100 && download.getVideo_status() != null && download.getVideo_status().equalsIgnoreCase("Downloaded")) {
                            String path = videoHolder.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            if (new File(path + "/.Videos/" + download.getVideo_history() + ".mp4").exists()) {
                                Intent intent = new Intent(videoHolder.adapter.activity, DownloadVideoPlayer.class);
                                intent.putExtra("video_name", download.getVideo_name());
                                intent.putExtra("video_id", download.getVideo_id());
                                intent.putExtra("current_pos", download.getVideoCurrentPosition());
                                intent.putExtra("video", download.getVideo_history());
                                intent.putExtra("video_time", download.getVideotime());
                                intent.putExtra("course_id", download.getCourse_id());
                                intent.putExtra("token", download.getVideo_token());
                                intent.putExtra("thumbnailurl", download.getThumbnail_url());
                                intent.putExtra("is_audio", download.getIs_audio());
                                videoHolder.adapter.activity.startActivity(intent);
                            } else {
                                Toast.makeText(videoHolder.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                            }
                        } else if (videoHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(video.getId())) {
                                Toast.makeText(videoHolder.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                            } else {
                                // The progress dialog is shown before openVideo. Whatever
                                // openVideo triggers is expected to dismiss it, since nothing in
                                // this method does.
                                Helper.showProgressDialog(videoHolder.adapter.activity);
                                videoHolder.openVideo(video, videoPosition);
                            }
                        } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(videoHolder.adapter.activity, PurchaseActivity.class);
                            intent.putExtra("single_study", videoHolder.adapter.courseDetail);
                            Helper.openActivity(intent, videoHolder.adapter.activity);
                        } else if (TextUtils.isEmpty(video.getId())) {
                            Toast.makeText(videoHolder.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Here the activity is cast to CourseActivity, while the access-flag
                            // branch passes it uncast. This branch therefore throws
                            // ClassCastException if the adapter is hosted by any other activity.
                            Helper.showProgressDialog((CourseActivity) videoHolder.adapter.activity);
                            videoHolder.openVideo(video, videoPosition);
                        }
                    }
                } else if (btnType.equalsIgnoreCase("read")) {
                    if (!Helper.isNetworkConnected(videoHolder.adapter.activity)) {
                        Toast.makeText(videoHolder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (videoHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                        // Dispatches on the string file type code. Codes "12", "11" and "8" have
                        // handlers; any other code does nothing after the flag reset above.
                        if (video.getFile_type().equalsIgnoreCase("12")) {
                            // An empty adapter video list skips the revision screen entirely, with
                            // no toast or other feedback.
                            if (videoHolder.adapter.videoList.size() > 0) {
                                Intent intent = new Intent(videoHolder.adapter.activity, RevisionActivity.class);
                                intent.putExtra("t_id", videoHolder.adapter.tileId);
                                intent.putExtra("postion", videoPosition);
                                intent.putExtra("video_id", video.getId());
                                intent.putExtra("v_list", videoHolder.adapter.videoList);
                                // "f_id" is always the id of the first entry in the list,
                                // whichever row was tapped, while "postion" and "video_id"
                                // identify the tapped row.
                                intent.putExtra("f_id", videoHolder.adapter.videoList.get(0).getId());
                                intent.putExtra("c_id", videoHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                                intent.putExtra("title", video.getTitle());
                                intent.putExtra("url", video.getFile_url());
                                intent.putExtra("via", "main");
                                Helper.openActivity(intent, videoHolder.adapter.activity);
                            }
                        } else if (video.getFile_type().equalsIgnoreCase("11")) {
                            Intent intent = new Intent(videoHolder.adapter.activity, WebViewActivty.class);
                            intent.putExtra("type", video.getTitle());
                            intent.putExtra("url", video.getFile_url());
                            Helper.openActivity(intent, videoHolder.adapter.activity);
                        } else if (video.getFile_type().equalsIgnoreCase("8")) {
                            if (video.getOpen_in_app().equals("0")) {
                                Intent intent = new Intent(videoHolder.adapter.activity, WebViewActivty.class);
                                intent.putExtra("type", video.getTitle());
                                intent.putExtra("url", video.getFile_url());
                                intent.putExtra("video_id", video.getId());
                                intent.putExtra("link", video.getFile_type());
                                // The course_id extra uses a different scheme from courseKey. With
                                // no parent it is "42#"; with parent "7" it is "7#42". The web
                                // view therefore receives both ids, while the download lookup only
                                // received the parent id.
                                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                    intent.putExtra("course_id", videoHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                    Helper.openActivity(intent, videoHolder.adapter.activity);
                                } else {
                                    intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + videoHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                                    Helper.openActivity(intent, videoHolder.adapter.activity);
                                }
                            } else {
                                // Relies on another app to handle ACTION_VIEW for the URL. Only
                                // ActivityNotFoundException is caught, so a URL string that
                                // Uri.parse cannot reject but no app can handle still ends at the
                                // toast.
                                try {
                                    videoHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(video.getFile_url())));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(videoHolder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(videoHolder.adapter.activity, PurchaseActivity.class);
                        intent.putExtra("single_study", videoHolder.adapter.courseDetail);
                        Helper.openActivity(intent, videoHolder.adapter.activity);
                    } else if (video.getFile_type().equalsIgnoreCase("12")) {
                        if (videoHolder.adapter.videoList.size() > 0) {
                            Intent intent = new Intent(videoHolder.adapter.activity, RevisionActivity.class);
                            intent.putExtra("t_id", videoHolder.adapter.tileId);
                            intent.putExtra("postion", videoPosition);
                            intent.putExtra("video_id", video.getId());
                            intent.putExtra("v_list", videoHolder.adapter.videoList);
                            intent.putExtra("f_id", videoHolder.adapter.videoList.get(0).getId());
                            intent.putExtra("c_id", videoHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                            intent.putExtra("title", video.getTitle());
                            intent.putExtra("url", video.getFile_url());
                            intent.putExtra("via", "main");
                            Helper.openActivity(intent, videoHolder.adapter.activity);
                        }
                    } else if (video.getFile_type().equalsIgnoreCase("11")) {
                        Intent intent = new Intent(videoHolder.adapter.activity, WebViewActivty.class);
                        intent.putExtra("type", video.getTitle());
                        intent.putExtra("url", video.getFile_url());
                        Helper.openActivity(intent, videoHolder.adapter.activity);
                    } else if (video.getFile_type().equalsIgnoreCase("8")) {
                        if (video.getOpen_in_app().equals("0")) {
                            Intent intent = new Intent(videoHolder.adapter.activity, WebViewActivty.class);
                            intent.putExtra("type", video.getTitle());
                            intent.putExtra("url", video.getFile_url());
                            intent.putExtra("video_id", video.getId());
                            intent.putExtra("link", video.getFile_type());
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                intent.putExtra("course_id", videoHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                Helper.openActivity(intent, videoHolder.adapter.activity);
                            } else {
                                intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + videoHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                                Helper.openActivity(intent, videoHolder.adapter.activity);
                            }
                        } else {
                            try {
                                videoHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(video.getFile_url())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(videoHolder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            }
            // Mode 1 is the confirm action of a remove-from-cart dialog. The payload is the dialog
            // itself and the item is the product list shared with the adapter.
            case 1: {
                CourseListAdapter2.ProductViewHolder productViewHolder =
                        (CourseListAdapter2.ProductViewHolder) this.holder;
                Dialog dialog = (Dialog) this.payload;
                ArrayList products = (ArrayList) this.item;
                int position = this.position;
                int holderKey = CourseListAdapter2.ProductViewHolder.holderKey;
                // The cast above succeeds on a null holder, so this check fails fast with
                // NullPointerException before the dialog is touched.
                Objects.requireNonNull(productViewHolder);
                // The dialog is dismissed first, so it closes even if a later listener call
                // throws.
                dialog.dismiss();
                // Unchecks the row's checkbox directly. The underlying Product is also marked
                // unselected on the next statement, so the view and model agree before listeners
                // run.
                productViewHolder.checkBox.setChecked(false);

                ((Product) products.get(position)).setIsselected(false);
                // The listeners are called only after the model change. checkChangeListener
                // receives a constant true, and cartListener receives the position with action
                // "remove". The position indexes the products list directly, with no offset,
                // unlike the default branch.
                productViewHolder.adapter.checkChangeListener.onCheckChanged(true);
                productViewHolder.adapter.cartListener.onItemAction(position, "remove");
                break;
            }
            default: {
                // Exam prep row. It mirrors mode 0 but reads from a Lists item and from
                // CourseListAdapter2's fields.
                CourseListAdapter2.ItemViewHolder itemHolder =
                        (CourseListAdapter2.ItemViewHolder) this.holder;
                String btnType = (String) this.payload;
                Lists lists = (Lists) this.item;
                int itemPosition = this.position;
                int viewType = CourseListAdapter2.ItemViewHolder.itemKey;
                // This forces a null holder to fail before any adapter fields are read.
                Objects.requireNonNull(itemHolder);
                String courseKey;
                // This is the same course key rule as in mode 0, for example "42#" with no parent
                // or "7#" with parent "7".
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    courseKey = itemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#";
                } else {
                    courseKey = SingleStudy.parentCourseId + "#";
                }
                // Unlike mode 0, the key is built before the background and flag reset. Both steps
                // still run before the button type is checked.
                itemHolder.rootLayout.setBackgroundDrawable(itemHolder.adapter.activity.getResources().getDrawable(R.drawable.nav_ripple));
                itemHolder.adapter.isLoading = false;
                itemHolder.adapter.isPlaying = false;
                if (btnType.equalsIgnoreCase("watch")) {
                    if (!Helper.isNetworkConnected(itemHolder.adapter.activity)) {
                        String videoId = lists.getId();
                        // This uses the three-argument DAO lookup, while mode 0 passes an extra
                        // fixed "0". Both take the same course key and item id.
                        VideosDownload course = ((DownloadDao) itemHolder.adapter.database.videoDownloadDao()).getVideoDownload(courseKey, videoId, "1");
                        // Offline, as in mode 0, a percentage of 100 is enough and the status text
                        // is not checked. A missing or partial record shows the "No Internet
                        // Connection" toast.
                        if (course != null && course.getPercentage() == 100) {
                            String path = itemHolder.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            if (new File(path + "/.Videos/" + course.getVideo_history() + ".mp4").exists()) {
                                // These extras match mode 0's player extras except that no
                                // "is_audio" is put, so the player sees whatever default it uses
                                // for a missing extra.
                                Intent intent = new Intent(itemHolder.adapter.activity, DownloadVideoPlayer.class);
                                intent.putExtra("video_name", course.getVideo_name());
                                intent.putExtra("video_id", course.getVideo_id());
                                intent.putExtra("current_pos", course.getVideoCurrentPosition());
                                intent.putExtra("video", course.getVideo_history());
                                intent.putExtra("video_time", course.getVideotime());
                                intent.putExtra("course_id", course.getCourse_id());
                                intent.putExtra("token", course.getVideo_token());
                                intent.putExtra("thumbnailurl", course.getThumbnail_url());
                                itemHolder.adapter.activity.startActivity(intent);
                            } else {
                                Toast.makeText(itemHolder.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(itemHolder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String videoId = lists.getId();
                        VideosDownload course = ((DownloadDao) itemHolder.adapter.database.videoDownloadDao()).getVideoDownload(courseKey, videoId, "1");
                        // Online, a local file is preferred only when it is complete and its
                        // status equals "Downloaded" ignoring case; otherwise the item is streamed
                        // or gated below.
                        if (course != null && course.getPercentage() == 100 && course.getVideo_status() != null && course.getVideo_status().equalsIgnoreCase("Downloaded")) {
                            String path = itemHolder.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            if (new File(path + "/.Videos/" + course.getVideo_history() + ".mp4").exists()) {
                                Intent intent = new Intent(itemHolder.adapter.activity, DownloadVideoPlayer.class);
                                intent.putExtra("video_name", course.getVideo_name());
                                intent.putExtra("video_id", course.getVideo_id());
                                intent.putExtra("current_pos", course.getVideoCurrentPosition());
                                intent.putExtra("video", course.getVideo_history());
                                intent.putExtra("video_time", course.getVideotime());
                                intent.putExtra("course_id", course.getCourse_id());
                                intent.putExtra("token", course.getVideo_token());
                                intent.putExtra("thumbnailurl", course.getThumbnail_url());
                                itemHolder.adapter.activity.startActivity(intent);
                            } else {
                                Toast.makeText(itemHolder.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // With the access flag "1", the lock check is skipped; only an empty
                            // item id stops playback.
                            if (itemHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                                if (TextUtils.isEmpty(lists.getId())) {
                                    Toast.makeText(itemHolder.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Helper.showProgressDialog(itemHolder.adapter.activity);
                                    // Opening is delegated to CourseListAdapter2.playVideo
                                    // with the adapter, item and row position. The progress dialog
                                    // is shown before that call.
                                    CourseListAdapter2.playVideo(itemHolder.adapter, lists, itemPosition);
                                }
                            } else if (lists.getIs_locked().equalsIgnoreCase("1")) {
                                // A locked item without the access flag opens the purchase screen
                                // with the course detail under "single_study".
                                Intent intent = new Intent(itemHolder.adapter.activity, PurchaseActivity.class);
                                intent.putExtra("single_study", itemHolder.adapter.courseDetail);
                                Helper.openActivity(intent, itemHolder.adapter.activity);
                            } else if (TextUtils.isEmpty(lists.getId())) {
                                Toast.makeText(itemHolder.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                            } else {
                                // As in mode 0, this branch requires the hosting activity to be a
                                // CourseActivity, or the cast throws ClassCastException.
                                Helper.showProgressDialog((CourseActivity) itemHolder.adapter.activity);
                                CourseListAdapter2.playVideo(itemHolder.adapter, lists, itemPosition);
                            }
                        }
                    }
                } else if (btnType.equalsIgnoreCase("read")) {
                    // Read taps need a network here too, and there is no offline fallback.
                    if (!Helper.isNetworkConnected(itemHolder.adapter.activity)) {
                        Toast.makeText(itemHolder.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (itemHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                        if (lists.getFile_type().equalsIgnoreCase("12")) {
                            // Only emptiness of the adapter's data list is checked. The list is
                            // then read at itemPosition - 1, so the row position is one ahead of
                            // the list index. For example, row 3 reads element 2, and row 0 would
                            // index -1 and throw IndexOutOfBoundsException.
                            if (itemHolder.adapter.data.getList().size() > 0) {
                                Intent intent = new Intent(itemHolder.adapter.activity, RevisionActivity.class);
                                intent.putExtra("t_id", itemHolder.adapter.tileId);
                                intent.putExtra("postion", itemPosition);
                                // The id, title and url extras come from the adapter's data list
                                // at itemPosition - 1, not from the tapped Lists item. They match
                                // only when that offset lines up with the tapped row.
                                intent.putExtra("video_id", itemHolder.adapter.data.getList().get(itemPosition - 1).getId());
                                // v_list comes from the static ExamPrepLayer2.videoList, not
                                // from the adapter's examPrepData. Both must describe the same
                                // items for the position to line up.
                                intent.putExtra("v_list", ExamPrepLayer2.videoList);
                                // "f_id" is always the first element's id, whatever row was
                                // tapped.
                                intent.putExtra("f_id", itemHolder.adapter.data.getList().get(0).getId());
                                intent.putExtra("c_id", itemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                                intent.putExtra("title", itemHolder.adapter.data.getList().get(itemPosition - 1).getTitle());
                                intent.putExtra("url", itemHolder.adapter.data.getList().get(itemPosition - 1).getFile_url());
                                intent.putExtra("via", "main");
                                Helper.openActivity(intent, itemHolder.adapter.activity);
                            }
                        } else if (lists.getFile_type().equalsIgnoreCase("11")) {
                            Intent intent = new Intent(itemHolder.adapter.activity, WebViewActivty.class);
                            intent.putExtra("type", lists.getTitle());
                            intent.putExtra("url", lists.getFile_url());
                            Helper.openActivity(intent, itemHolder.adapter.activity);
                        } else if (lists.getFile_type().equalsIgnoreCase("8")) {
                            // In this access-flag branch, the open-in-app decision comes from the
                            // adapter's linkConfig. The locked-flag branch below reads it from the
                            // Lists item instead, so the same item can open differently depending
                            // on access.
                            if (itemHolder.adapter.linkConfig.getOpen_in_app().equals("0")) {
                                Intent intent = new Intent(itemHolder.adapter.activity, WebViewActivty.class);
                                intent.putExtra("type", lists.getTitle());
                                intent.putExtra("url", lists.getFile_url());
                                intent.putExtra("video_id", lists.getId());
                                intent.putExtra("link", lists.getFile_type());
                                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                    intent.putExtra("course_id", itemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                    Helper.openActivity(intent, itemHolder.adapter.activity);
                                } else {
                                    intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + itemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                                    Helper.openActivity(intent, itemHolder.adapter.activity);
                                }
                            } else {
                                // The URL is handed to whatever app handles ACTION_VIEW; if none
                                // exists, a toast is shown instead of crashing.
                                try {
                                    itemHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(lists.getFile_url())));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(itemHolder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else if (lists.getIs_locked().equalsIgnoreCase("1")) {
                        // A locked read item without the access flag always goes to purchase,
                        // before its file type is considered.
                        Intent intent = new Intent(itemHolder.adapter.activity, PurchaseActivity.class);
                        intent.putExtra("single_study", itemHolder.adapter.courseDetail);
                        Helper.openActivity(intent, itemHolder.adapter.activity);
                    } else if (lists.getFile_type().equalsIgnoreCase("12")) {
                        // This is the same revision launch as the access-flag branch. It carries
                        // the same itemPosition - 1 indexing and requires itemPosition of at least
                        // 1.
                        if (itemHolder.adapter.data.getList().size() > 0) {
                            Intent intent = new Intent(itemHolder.adapter.activity, RevisionActivity.class);
                            intent.putExtra("t_id", itemHolder.adapter.tileId);
                            intent.putExtra("postion", itemPosition);
                            intent.putExtra("video_id", itemHolder.adapter.data.getList().get(itemPosition - 1).getId());
                            intent.putExtra("v_list", ExamPrepLayer2.videoList);
                            intent.putExtra("f_id", itemHolder.adapter.data.getList().get(0).getId());
                            intent.putExtra("c_id", itemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                            intent.putExtra("title", itemHolder.adapter.data.getList().get(itemPosition - 1).getTitle());
                            intent.putExtra("url", itemHolder.adapter.data.getList().get(itemPosition - 1).getFile_url());
                            intent.putExtra("via", "main");
                            Helper.openActivity(intent, itemHolder.adapter.activity);
                        }
                    } else if (lists.getFile_type().equalsIgnoreCase("11")) {
                        Intent intent = new Intent(itemHolder.adapter.activity, WebViewActivty.class);
                        intent.putExtra("type", lists.getTitle());
                        intent.putExtra("url", lists.getFile_url());
                        Helper.openActivity(intent, itemHolder.adapter.activity);
                    } else if (lists.getFile_type().equalsIgnoreCase("8")) {
                        // Here the open-in-app flag comes from the tapped Lists item, compared
                        // case-sensitively with "0". A null value throws NullPointerException.
                        if (lists.getOpen_in_app().equals("0")) {
                            Intent intent = new Intent(itemHolder.adapter.activity, WebViewActivty.class);
                            intent.putExtra("type", lists.getTitle());
                            intent.putExtra("url", lists.getFile_url());
                            intent.putExtra("video_id", lists.getId());
                            intent.putExtra("link", lists.getFile_type());
                            // The course_id is "42#" with no parent course, or "7#42" with parent
                            // "7" and course "42".
                            if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                intent.putExtra("course_id", itemHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                Helper.openActivity(intent, itemHolder.adapter.activity);
                            } else {
                                intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + itemHolder.adapter.courseDetail.getData().getCourseDetail().getId());
                                Helper.openActivity(intent, itemHolder.adapter.activity);
                            }
                        } else {
                            // The external-app fallback for type "8" links. The link string is
                            // passed to Uri.parse unchanged.
                            try {
                                itemHolder.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(lists.getFile_url())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(itemHolder.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                // All three branches end in a break, so exactly one branch runs per tap.
                break;
            }
        }
    }
}
