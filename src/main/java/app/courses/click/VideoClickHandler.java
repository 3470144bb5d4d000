/*
 * Decides what tapping a course content row opens. For a video row it first checks connectivity.
 * Online with access, it plays a finished download from app storage if one exists; otherwise it
 * branches on video_type and live_status to a type handler, a direct player launch, a metadata
 * request through ApiRequester, or a toast. Online without access, locked items go to the purchase
 * screen, and offline only a finished download can play. For a list row, examType and concept mode
 * choose the next exam prep level, a concept screen or a revision screen, with locked entries sent
 * to the study screen's try-it-now path.
 */
package app.courses.click;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import dao.DownloadDao;
import app.ids.ApiRequester;
import app.ui.actions2.OptionAClickListener;

import com.elranex.android.Download.DownloadVideoPlayer;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Webview.RevisionActivity;
import com.elranex.android.courses.Activity.Concept_newActivity;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.home.Constants;
import com.elranex.android.table.VideosDownload;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Click listener for rows of two adapters. Kind 0 treats holder as a CourseContentAdapter.VideoViewHolder
 * and data as a Video. Every other kind treats them as a
 * CourseContentAdapter.CourseListClickHandler and an ArrayList of Lists. The constructor does not
 * check that kind matches the objects, so a mismatch throws ClassCastException on the first click.
 */
public final class VideoClickHandler implements View.OnClickListener {
    /**
     * Any value other than 0 takes the list-row branch, so only 0 is special.
     */
    public final int kind;
    public final Object holder;
    public final Object data;
    /**
     * Video rows use this value unchanged for selectedPosition, OptionAClickListener and the
     * string passed to playVideo. List rows subtract one before indexing.
     */
    public final int position;

    /**
     * Takes the holder and data as plain objects, so one constructor covers both row kinds without
     * any type check.
     */
    public VideoClickHandler(RecyclerView.ViewHolder holder, Object data, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

@Override
public final void onClick(View view) {
    switch (kind) {
        case 0: {
            CourseContentAdapter.VideoViewHolder t = (CourseContentAdapter.VideoViewHolder) holder;
            Video d = (Video) data;
            int pos = position;
                // Cleared before any branch runs, including branches that only show a toast.
                t.adapter.isPlaying = false;
                // Builds the lookup key for stored downloads: the parent course id if one is set,
                // otherwise this course's own id, followed by "#". With no parent and course id
                // "42" the key is "42#". This differs from the "parent#own" course_id extras built
                // in the list-row branch.
                String courseId = "";
                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                    courseId = t.adapter.courseDetail.getData().getCourseDetail().getId() + "#";
                } else {
                    courseId = SingleStudy.parentCourseId + "#";
                }
                if (Helper.isNetworkConnected(t.adapter.activity)) {
                    // Only the exact flag "1", in any case, takes the full-access path. Any other
                    // value, including empty, goes to the lock check further down.
                    if (t.adapter.accessFlag.equalsIgnoreCase("1")) {
                        // A video with an empty or null id gets only a toast, and no progress
                        // dialog is shown.
                        if (TextUtils.isEmpty(d.getId())) {
                            Toast.makeText(t.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                        } else {
                            // A play button labelled STOP, in any case, means the row is already
                            // running. The progress dialog is shown, and OptionAClickListener with
                            // kind 1 is posted to the main thread 500 ms later instead of starting
                            // a new playback.
                            if (t.playButton.getText().toString().equalsIgnoreCase("STOP")) {
                                try {
                                    Helper.showProgressDialog(t.adapter.activity);
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new OptionAClickListener(t, pos, 1), 500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Helper.showProgressDialog(t.adapter.activity);
                                // Looks up the stored download row for this course key and video
                                // id. The two literal arguments are passed unchanged.
                                VideosDownload videosDownload = ((DownloadDao) (t.adapter.database.videoDownloadDao())).getVideoDownload(courseId, d.getId(), "1", "1");
                                // Plays locally only when the row exists, its percentage is
                                // exactly 100 and its audio_status equals "Downloaded" in any
                                // case. A null status or a partial download falls through to the
                                // network path below.
                                if (videosDownload != null && videosDownload.getAudioPercentage() == 100 && videosDownload.getAudio_status() != null && videosDownload.getAudio_status().equalsIgnoreCase("Downloaded")) {
                                    // The file path is the app's external Pictures folder plus
                                    // "/.Videos/", then video_history, then ".mp4". For
                                    // video_history "v12" that gives ".../.Videos/v12.mp4".
                                    if (new File(t.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload.getVideo_history() + ".mp4").exists()) {
                                        // Every extra comes from the stored download row rather
                                        // than from the Video model. The player therefore opens
                                        // with the saved playback position and token.
                                        Intent intent = new Intent(t.adapter.activity, DownloadVideoPlayer.class);
                                        intent.putExtra("video_name", videosDownload.getVideo_name());
                                        intent.putExtra("video_id", videosDownload.getVideo_id());
                                        intent.putExtra("current_pos", videosDownload.getVideoCurrentPosition());
                                        intent.putExtra("video", videosDownload.getVideo_history());
                                        intent.putExtra("video_time", videosDownload.getVideotime());
                                        intent.putExtra("course_id", videosDownload.getCourse_id());
                                        intent.putExtra("token", videosDownload.getVideo_token());
                                        intent.putExtra("thumbnailurl", videosDownload.getThumbnail_url());
                                        intent.putExtra("is_audio", videosDownload.getIs_audio());
                                        // The progress dialog is dismissed before the player
                                        // starts, because this branch does no network work.
                                        Helper.dismissProgressDialog();
                                        t.adapter.activity.startActivity(intent);
                                    } else {
                                        Helper.dismissProgressDialog();
                                        Toast.makeText(t.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Dispatches on video_type. "6" goes to the holder's own
                                    // handler. "1" and "0" both request metadata with openInApp
                                    // true. "5" and "4" also depend on live_status.
                                    if (d.getVideo_type().equalsIgnoreCase("6")) {
                                        // The tapped row's position is stored on the adapter
                                        // before the holder handles the type "6" video.
                                        t.adapter.selectedPosition = pos;
                                        t.handleType6(d);
                                    } else if (d.getVideo_type().equalsIgnoreCase("1")) {
                                        // openInApp and selectedVideo are written to the shared
                                        // adapter before the request starts. The adapter itself is
                                        // handed to ApiRequester, and the request carries only an
                                        // empty body argument.
                                        t.adapter.openInApp = true;
                                        t.adapter.selectedVideo = d;
                                        ApiRequester requester = new ApiRequester(t.adapter, t.adapter.activity);
                                        requester.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                                    } else if (d.getVideo_type().equalsIgnoreCase("0")) {
                                        t.adapter.openInApp = true;
                                        t.adapter.selectedVideo = d;
                                        ApiRequester requester1 = new ApiRequester(t.adapter, t.adapter.activity);
                                        requester1.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                                    } else if (d.getVideo_type().equalsIgnoreCase("5")) {
                                        // For live_status "1", the class is live and needs a
                                        // non-empty file_url. "0" means not started yet, "2" ended
                                        // and "3" cancelled. Any other value matches no branch.
                                        if (d.getLive_status().equalsIgnoreCase("1")) {
                                            if (d.getFile_url() != null && !d.getFile_url().equalsIgnoreCase("")) {
                                                t.adapter.openInApp = true;
                                                t.adapter.selectedVideo = d;
                                                ApiRequester requester2 = new ApiRequester(t.adapter, t.adapter.activity);
                                                requester2.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                                            } else {
                                                Helper.dismissProgressDialog();
                                                Toast.makeText(t.adapter.activity, "Url is not found", Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (d.getLive_status().equalsIgnoreCase("0")) {
                                            Helper.dismissProgressDialog();
                                            // The date is formatted with a 12-hour clock and an
                                            // AM/PM marker, using the device's default locale and
                                            // time zone.
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                                            // start_date is read as whole seconds since the epoch
                                            // and multiplied by 1000 for Date. "60" becomes 60000
                                            // ms. A non-numeric or null value throws
                                            // NumberFormatException.
                                            Date netDate = (new Date(Long.parseLong(d.getStart_date()) * 1000));
                                            String classDate = dateFormat.format(netDate);
                                            Toast.makeText(t.adapter.activity, "Live Class will start on " + classDate, Toast.LENGTH_SHORT).show();
                                        } else if (d.getLive_status().equalsIgnoreCase("2")) {
                                            Helper.dismissProgressDialog();
                                            Toast.makeText(t.adapter.activity, "Live class is ended", Toast.LENGTH_SHORT).show();
                                        } else if (d.getLive_status().equalsIgnoreCase("3")) {
                                            Helper.dismissProgressDialog();
                                            Toast.makeText(t.adapter.activity, "Live class is cancelled", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (d.getVideo_type().equalsIgnoreCase("4")) {
                                        // Type "4" follows the same live_status rules as type "5".
                                        // The difference is that open_in_app "1" plays straight
                                        // away through Helper.playVideo, while any other value,
                                        // including null, requests metadata with openInApp false.
                                        if (d.getLive_status().equalsIgnoreCase("1")) {
                                            if (d.getFile_url() != null && !d.getFile_url().equalsIgnoreCase("")) {
                                                if (d.getOpen_in_app() != null && d.getOpen_in_app().equalsIgnoreCase("1")) {
                                                    Helper.dismissProgressDialog();
                                                    // The row position goes in as a string. The parent
                                                    // course id is passed separately from the payload's
                                                    // course id.
                                                    Helper.playVideo(d.getChat_node(), t.adapter.activity, d.getFile_url(), d.getVideo_type(), d.getId(), d.getTitle(), "1", d.getThumbnail_url(), d.getIs_chat_lock(), d.getPayloadData().getCourse_id(), String.valueOf(pos), SingleStudy.parentCourseId, d.getPayloadData().getTile_id(), d.getPayloadData().getTile_type());
                                                } else {
                                                    // Unlike the other request paths, this one marks the
                                                    // video as not opened in-app.
                                                    t.adapter.openInApp = false;
                                                    t.adapter.selectedVideo = d;
                                                    ApiRequester requester3 = new ApiRequester(t.adapter, t.adapter.activity);
                                                    requester3.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                                                }
                                            } else {
                                                Helper.dismissProgressDialog();
                                                Toast.makeText(t.adapter.activity, "Url is not found", Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (d.getLive_status().equalsIgnoreCase("0")) {
                                            Helper.dismissProgressDialog();

                                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                                            Date netDate = (new Date(Long.parseLong(d.getStart_date()) * 1000));
                                            String classDate = dateFormat.format(netDate);

                                            Toast.makeText(t.adapter.activity, "Live Class will start on " + classDate, Toast.LENGTH_SHORT).show();
                                        } else if (d.getLive_status().equalsIgnoreCase("2")) {
                                            Helper.dismissProgressDialog();
                                            Toast.makeText(t.adapter.activity, "Live class is ended", Toast.LENGTH_SHORT).show();
                                        } else if (d.getLive_status().equalsIgnoreCase("3")) {
                                            Helper.dismissProgressDialog();
                                            Toast.makeText(t.adapter.activity, "Live class is cancelled", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Without full access, is_locked "1" sends the user to PurchaseActivity
                        // with the whole course detail attached as "single_study". No progress
                        // dialog is shown on that path.
                        if (d.getIs_locked().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(t.adapter.activity, PurchaseActivity.class);
                            intent.putExtra("single_study", t.adapter.courseDetail);
                            Helper.openActivity(intent, t.adapter.activity);
                        } else {
                            if (TextUtils.isEmpty(d.getId())) {
                                Toast.makeText(t.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                            } else {
                                // This path casts the activity to CourseActivity, so any other
                                // host activity throws ClassCastException here.
                                Helper.showProgressDialog(((CourseActivity) t.adapter.activity));

                                // In this no-access path, type "1" plays directly instead of
                                // requesting metadata. Type "0" matches no branch.
                                if (d.getVideo_type().equalsIgnoreCase("6")) {
                                    t.adapter.selectedPosition = pos;
                                    t.handleType6(d);
                                } else if (d.getVideo_type().equalsIgnoreCase("1")) {
                                    Helper.dismissProgressDialog();
                                    Helper.playVideo(d.getChat_node(), t.adapter.activity, d.getFile_url(), d.getVideo_type(), d.getId(), d.getTitle(), "1", d.getThumbnail_url(), d.getIs_chat_lock(), d.getPayloadData().getCourse_id(), String.valueOf(pos), SingleStudy.parentCourseId, d.getPayloadData().getTile_id(), d.getPayloadData().getTile_type());
                                } else if (d.getVideo_type().equalsIgnoreCase("5")) {
                                    // Type "5" here requests metadata without looking at
                                    // live_status, unlike the full-access path.
                                    t.adapter.openInApp = true;
                                    t.adapter.selectedVideo = d;
                                    ApiRequester requester = new ApiRequester(t.adapter, t.adapter.activity);
                                    requester.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                                } else if (d.getVideo_type().equalsIgnoreCase("4")) {
                                    if (d.getLive_status().equalsIgnoreCase("1")) {
                                        if (d.getFile_url() != null && !d.getFile_url().equalsIgnoreCase("")) {
                                            if (d.getOpen_in_app() != null && d.getOpen_in_app().equalsIgnoreCase("1")) {
                                                Helper.dismissProgressDialog();
                                                Helper.playVideo(d.getChat_node(), t.adapter.activity, d.getFile_url(), d.getVideo_type(), d.getId(), d.getTitle(), "1", d.getThumbnail_url(), d.getIs_chat_lock(), d.getPayloadData().getCourse_id(), String.valueOf(pos), SingleStudy.parentCourseId, d.getPayloadData().getTile_id(), d.getPayloadData().getTile_type());
                                            } else {
                                                // openInApp is not assigned on this path, so the
                                                // adapter keeps whatever value an earlier tap left.
                                                t.adapter.selectedVideo = d;
                                                ApiRequester requester = new ApiRequester(t.adapter, t.adapter.activity);
                                                requester.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                                            }
                                        } else {
                                            Helper.dismissProgressDialog();
                                            Toast.makeText(t.adapter.activity, "Url is not found", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (d.getLive_status().equalsIgnoreCase("0")) {
                                        Helper.dismissProgressDialog();

                                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                                        Date netDate = (new Date(Long.parseLong(d.getStart_date()) * 1000));
                                        String classDate = dateFormat.format(netDate);

                                        Toast.makeText(t.adapter.activity, "Live Class will start on " + classDate, Toast.LENGTH_SHORT).show();
                                    } else if (d.getLive_status().equalsIgnoreCase("2")) {
                                        Helper.dismissProgressDialog();
                                        Toast.makeText(t.adapter.activity, "Live class is ended", Toast.LENGTH_SHORT).show();
                                    } else if (d.getLive_status().equalsIgnoreCase("3")) {
                                        Helper.dismissProgressDialog();
                                        Toast.makeText(t.adapter.activity, "Live class is cancelled", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Offline: fall back to a previously downloaded copy
                    VideosDownload videosDownload1 = ((DownloadDao) (t.adapter.database.videoDownloadDao())).getVideoDownload(courseId, d.getId(), "1", "1");
                    // Offline, only the completed percentage is checked. audio_status is not
                    // consulted as it is in the online path, so a row at 100 with any status is
                    // accepted if its file exists.
                    if (videosDownload1 != null && videosDownload1.getAudioPercentage() == 100) {
                        if (new File(t.adapter.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/.Videos/" + videosDownload1.getVideo_history() + ".mp4").exists()) {
                            Intent intent1 = new Intent(t.adapter.activity, DownloadVideoPlayer.class);
                            intent1.putExtra("video_name", videosDownload1.getVideo_name());
                            intent1.putExtra("video_id", videosDownload1.getVideo_id());
                            intent1.putExtra("current_pos", videosDownload1.getVideoCurrentPosition());
                            intent1.putExtra("video", videosDownload1.getVideo_history());
                            intent1.putExtra("video_time", videosDownload1.getVideotime());
                            intent1.putExtra("course_id", videosDownload1.getCourse_id());
                            intent1.putExtra("token", videosDownload1.getVideo_token());
                            intent1.putExtra("thumbnailurl", videosDownload1.getThumbnail_url());
                            intent1.putExtra("is_audio", videosDownload1.getIs_audio());
                            // No progress dialog is shown on the offline path, so there is nothing
                            // to dismiss before launching.
                            t.adapter.activity.startActivity(intent1);
                        } else {
                            Toast.makeText(t.adapter.activity, "No File Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // This toast covers both a missing row and a partial download, since
                        // neither can play without a network.
                        Toast.makeText(t.adapter.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            break;
        }
        default: {
            // List rows carry the adapter wrapper as holder and the adapter's list of Lists as
            // data.
            CourseContentAdapter.CourseListClickHandler t = (CourseContentAdapter.CourseListClickHandler) holder;
            ArrayList<Lists> list = (ArrayList<Lists>) data;
            int pos = position;
                // adapter positions are shifted by one relative to the list
                int final_position = pos - 1;
                // final_position indexes the constructor's list. Adapter position 1 reads index 0,
                // and position 0 would give -1 and throw IndexOutOfBoundsException.
                if ((list.get(final_position)).getIs_locked().equalsIgnoreCase("1")) {
                    // A locked entry opens nothing itself. It calls try_it_now on the study screen
                    // only when the adapter holds one, and otherwise the tap is ignored.
                    SingleStudy singleStudy = t.adapter.singleStudy;
                    if (singleStudy != null) {
                        singleStudy.try_it_now();
                    }
                } else if (t.adapter.examType.equalsIgnoreCase("1") || t.adapter.examType.equalsIgnoreCase("2")) {
                    Intent intent = new Intent(t.adapter.activity, CourseActivity.class);
                    Constants.examPrepItem = t.adapter.examPrepItem;
                    Constants.cachedCourse = t.adapter.courseDetail;
                    intent.putExtra("frag_type", "exampreplast");
                    // Reads the adapter's examPrepItem list at the same final_position used on the
                    // constructor's list. The two lists must line up row for row.
                    intent.putExtra("list_subject", t.adapter.examPrepItem.getList().get(final_position));
                    intent.putExtra("is_combo", t.adapter.isCombo);
                    intent.putExtra("title", (t.adapter.examPrepItem.getList().get(final_position)).getTitle());
                    intent.putExtra("content_type", t.adapter.contentType);
                    // The entry's count is sent under the "test_type" key.
                    intent.putExtra("test_type", (t.adapter.examPrepItem.getList().get(final_position)).getCount());
                    intent.putExtra("list", t.adapter.examPrepItem.getList().get(final_position));
                    intent.putExtra("tile_id", t.adapter.tileId);
                    intent.putExtra("tile_type", t.adapter.tileType);
                    intent.putExtra("revert_api", t.adapter.revertApi);
                    Helper.openActivity(intent, t.adapter.activity);
                } else if (t.adapter.examType.equalsIgnoreCase("3")) {
                    // examType "3" with concept mode "1" always opens the concept screen. No lock
                    // or file_type check is made in that case, unlike the else branch.
                    if (t.adapter.isConceptMode.equalsIgnoreCase("1")) {
                        Intent intent1 = new Intent(t.adapter.activity, Concept_newActivity.class);
                        intent1.putExtra("id", (t.adapter.examPrepItem.getList().get(final_position)).getId());
                        intent1.putExtra("name", (t.adapter.examPrepItem.getList().get(final_position)).getTitle());
                        intent1.putExtra("modified", (t.adapter.examPrepItem.getList().get(final_position)).getModified());
                        // The course_id extra is "own#" without a parent, such as "42#". With
                        // parent "7" it is "7#42", with the course's own id after the separator.
                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                            intent1.putExtra("course_id", t.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                        } else {
                            intent1.putExtra("course_id", (SingleStudy.parentCourseId + "#") + t.adapter.courseDetail.getData().getCourseDetail().getId());
                        }
                        intent1.putExtra("tile_id", (t.adapter.examPrepItem.getList().get(final_position)).getPayload().getTile_id());
                        Helper.openActivity(intent1, t.adapter.activity);

                    } else {
                        // This second lock check reads the adapter's examPrepItem entry, not the
                        // constructor's list checked at the top.
                        if ((t.adapter.examPrepItem.getList().get(final_position)).getIs_locked().equalsIgnoreCase("1")) {
                            SingleStudy singleStudy = t.adapter.singleStudy;
                            if (singleStudy != null) {
                                singleStudy.try_it_now();
                            }
                        } else {
                            // file_type "12" opens the revision viewer. Any other file_type opens
                            // the concept screen.
                            if ((t.adapter.examPrepItem.getList().get(final_position)).getFile_type().equalsIgnoreCase("12")) {
                                if (t.adapter.examPrepItem.getList().size() > 0) {
                                    Intent intent2 = new Intent(t.adapter.activity, RevisionActivity.class);
                                    intent2.putExtra("t_id", t.adapter.tileId);
                                    // Sends the raw adapter position, not final_position, under
                                    // the key "postion" as written.
                                    intent2.putExtra("postion", pos);
                                    intent2.putExtra("video_id", (t.adapter.examPrepItem.getList().get(final_position)).getId());
                                    // The video list comes from the static
                                    // ExamPrepLayer2.videoList, not from this adapter.
                                    intent2.putExtra("v_list", ExamPrepLayer2.videoList);
                                    // f_id is always the id of the first entry in the list,
                                    // whichever row was tapped.
                                    intent2.putExtra("f_id", (t.adapter.examPrepItem.getList().get(0)).getId());
                                    intent2.putExtra("c_id", t.adapter.courseDetail.getData().getCourseDetail().getId());
                                    intent2.putExtra("title", (t.adapter.examPrepItem.getList().get(final_position)).getTitle());
                                    intent2.putExtra("url", (t.adapter.examPrepItem.getList().get(final_position)).getFile_url());
                                    intent2.putExtra("via", "main");
                                    Helper.openActivity(intent2, t.adapter.activity);
                                }

                            } else {
                                Intent intent3 = new Intent(t.adapter.activity, Concept_newActivity.class);
                                intent3.putExtra("id", (t.adapter.examPrepItem.getList().get(final_position)).getId());
                                intent3.putExtra("name", (t.adapter.examPrepItem.getList().get(final_position)).getTitle());
                                if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                    intent3.putExtra("course_id", t.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                } else {
                                    intent3.putExtra("course_id", SingleStudy.parentCourseId + "#" + t.adapter.courseDetail.getData().getCourseDetail().getId());
                                }
                                intent3.putExtra("tile_id", (t.adapter.examPrepItem.getList().get(final_position)).getPayload().getTile_id());
                                intent3.putExtra("modified", (t.adapter.examPrepItem.getList().get(final_position)).getModified());
                                Helper.openActivity(intent3, t.adapter.activity);
                            }
                        }
                    }
                } else {
                    // Any other examType drills one level deeper. A fresh ExamPrepItem wraps only
                    // the tapped entry's child list and becomes the static Constants.examPrepItem
                    // before CourseActivity opens in "examprep" mode.
                    ExamPrepItem examPrepItem = new ExamPrepItem();
                    examPrepItem.setList((t.adapter.examPrepItem.getList().get(final_position)).getList());
                    Intent intent = new Intent(t.adapter.activity, CourseActivity.class);
                    Constants.examPrepItem = examPrepItem;
                    Constants.cachedCourse = t.adapter.courseDetail;
                    intent.putExtra("frag_type", "examprep");
                    intent.putExtra("is_combo", t.adapter.isCombo);
                    intent.putExtra("content_type", t.adapter.contentType);
                    // Falls back to the title "Course" when course detail is null. The tile and
                    // list extras below do not depend on it.
                    intent.putExtra("title", t.adapter.courseDetail.getData().getCourseDetail() != null ? t.adapter.courseDetail.getData().getCourseDetail().getTitle() : "Course");
                    // This branch takes the "list" extra from the constructor's list. The examType
                    // "1" and "2" branch uses the adapter's examPrepItem entry instead.
                    intent.putExtra("list", list.get(final_position));
                    intent.putExtra("tile_id", t.adapter.tileId);
                    intent.putExtra("tile_type", t.adapter.tileType);
                    intent.putExtra("revert_api", t.adapter.revertApi);
                    Helper.openActivity(intent, t.adapter.activity);
                }

            break;
        }
    }
}
}
