/*
 * Turns a tap into one of two actions, fixed by the constructor used and run when invoke is called
 * as a Kotlin Function0. The video branch handles a row of the course content list. Online, it
 * opens, downloads or sends to purchase depending on the adapter's accessFlag, the row's file_type
 * and its audio status. Offline, it only reopens audio already marked downloaded. The question
 * branch toggles the fifth option of a test question, keeping the question model, the five option
 * backgrounds and the QRTestactivity status in step. invoke returns null on every path.
 */
package app.courses.click;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import app.qrtest.adapter.MarkStatus4Listener;
import app.qrtest.adapter.QuestionOptionsAdapter;
import app.ui.actions2.DrmDismissListener;

import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.qr_scan.activities.QRTestactivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class AudioItemAction implements Function0 {
    /**
     * 0 selects the video branch of invoke and 1 the question branch; invoke treats any value
     * other than 0 as the question branch.
     */
    public final int actionType;
    /**
     * Holds a CourseContentAdapter.VideoViewHolder or a QuestionOptionsAdapter as Object; invoke
     * casts it back by actionType, so only the constructors keep the pairing right.
     */
    public final Object target;
    public final Object item;
    /**
     * For type 0 this is the row position handed to downloadVideo and stored as selectedPosition;
     * for the question branch it is the index into the adapter's questions list.
     */
    public final int position;

    public AudioItemAction(CourseContentAdapter.VideoViewHolder videoViewHolder, Video video, int position) {
        this.actionType = 0;
        this.target = videoViewHolder;
        this.item = video;
        this.position = position;
    }

    public AudioItemAction(QuestionOptionsAdapter questionOptionsAdapter, int position, QuestionOptionsAdapter.QuestionOptionsViewHolder questionOptionsViewHolder) {
        this.actionType = 1;
        this.target = questionOptionsAdapter;
        this.position = position;
        this.item = questionOptionsViewHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                CourseContentAdapter.VideoViewHolder videoViewHolder = (CourseContentAdapter.VideoViewHolder) this.target;
                Video video = (Video) this.item;
                int videoPosition = this.position;
                // Offline, only a file_type "3" row whose audio status is "Downloaded" does
                // anything, via the branch at the end of this case; every other offline tap is
                // ignored.
                if (Helper.isNetworkConnected(videoViewHolder.adapter.activity)) {
                    // With accessFlag "1", is_locked is never read; otherwise the row's own lock
                    // decides first.
                    if (videoViewHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                        // File types "10", "12" and "11" open directly; any other type falls to
                        // the download path, where only "3" is accepted.
                        if (!video.getFile_type().equalsIgnoreCase("10") && !video.getFile_type().equalsIgnoreCase("12") && !video.getFile_type().equalsIgnoreCase("11")) {
                            if (video.getFile_type().equalsIgnoreCase("3")) {
                                // A null status counts as not downloaded, and the null test must
                                // run before equalsIgnoreCase. This path does not consult
                                // VideoDownloadService.isDownloading.
                                if (video.getAudio_status() == null || !video.getAudio_status().equalsIgnoreCase("Downloaded")) {
                                    videoViewHolder.downloadVideo(video, videoPosition);
                                } else {
                                    Intent intent = new Intent(videoViewHolder.adapter.activity, DownloadViewPagerActivity.class);
                                    // Same "#"-suffixed course id as the video action: "25"
                                    // becomes "25#", or the course detail id when
                                    // SingleStudy.parentCourseId is empty. "isaudio" is "1" here.
                                    intent.putExtra("courseid", !SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId + "#" : videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                    intent.putExtra("isaudio", "1");
                                    Helper.openActivity(intent, videoViewHolder.adapter.activity);
                                    // finish closes the current screen after starting the viewer,
                                    // so Back from the viewer does not return to it.
                                    videoViewHolder.adapter.activity.finish();
                                }
                            } else {
                                Toast.makeText(videoViewHolder.adapter.activity, "Only jw video download...", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The tapped item and its position are stored on the adapter before
                            // openSelectedVideo runs.
                            videoViewHolder.adapter.selectedVideo = video;
                            videoViewHolder.adapter.selectedPosition = videoPosition;
                            videoViewHolder.openSelectedVideo(video);
                        }
                    } else if (video.getIs_locked().equalsIgnoreCase("1")) {
                        Intent intent2 = new Intent(videoViewHolder.adapter.activity, PurchaseActivity.class);
                        intent2.putExtra("single_study", videoViewHolder.adapter.courseDetail);
                        Helper.openActivity(intent2, videoViewHolder.adapter.activity);
                    } else if (video.getFile_type().equalsIgnoreCase("10") || video.getFile_type().equalsIgnoreCase("12")) {
                        videoViewHolder.adapter.selectedVideo = video;
                        videoViewHolder.adapter.selectedPosition = videoPosition;
                        videoViewHolder.openSelectedVideo(video);
                    } else if (!video.getFile_type().equalsIgnoreCase("11")) {
                        if (VideoDownloadService.isDownloading) {
                            Toast.makeText(videoViewHolder.adapter.activity, "Please wait downloading is in progress", Toast.LENGTH_SHORT).show();
                        } else if (video.getFile_type().equalsIgnoreCase("3")) {
                            videoViewHolder.downloadVideo(video, videoPosition);
                        } else {
                            Toast.makeText(videoViewHolder.adapter.activity, "Only jw video download...", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        videoViewHolder.adapter.selectedVideo = video;
                        videoViewHolder.adapter.selectedPosition = videoPosition;
                        videoViewHolder.openSelectedVideo(video);
                    }
                } else if (video.getFile_type().equalsIgnoreCase("3")) {
                    if (video.getAudio_status() != null && video.getAudio_status().equalsIgnoreCase("Downloaded")) {
                        Intent intent3 = new Intent(videoViewHolder.adapter.activity, DownloadViewPagerActivity.class);
                        intent3.putExtra("courseid", !SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId + "#" : videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                        intent3.putExtra("isaudio", "1");
                        Helper.openActivity(intent3, videoViewHolder.adapter.activity);
                        videoViewHolder.adapter.activity.finish();
                    }
                }
                return null;
            default:
                // The model's isOptionSelected string picks one of three outcomes: "4" clears the
                // mark, empty sets it, and any other value asks for confirmation first. The casts
                // to QRTestactivity require the adapter's activity and listener to be that
                // activity, or they throw ClassCastException.
                QuestionOptionsAdapter questionOptionsAdapter = (QuestionOptionsAdapter) this.target;
                int questionIndex = this.position;
                QuestionOptionsAdapter.QuestionOptionsViewHolder questionOptionsViewHolder = (QuestionOptionsAdapter.QuestionOptionsViewHolder) this.item;
                String isOptionSelected = questionOptionsAdapter.questions.get(questionIndex).getIsOptionSelected();
                // Tapping the option that is already chosen toggles it off. The selection is
                // emptied, answerPosition becomes -1 and the answers are replaced by a new empty
                // list. All five backgrounds are then reset before clearAnswer and
                // refreshQuestionStatus run.
                if (isOptionSelected.equalsIgnoreCase("4")) {
                    questionOptionsAdapter.questions.get(questionIndex).setIsOptionSelected("");
                    questionOptionsAdapter.questions.get(questionIndex).setAnswerPosition(-1);
                    questionOptionsAdapter.questions.get(questionIndex).setAnswers(new ArrayList<>());
                    questionOptionsViewHolder.option1.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option2.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option3.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option4.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option5.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    ((QRTestactivity) questionOptionsAdapter.activity).clearAnswer(questionIndex);
                    ((QRTestactivity) questionOptionsAdapter.activity).refreshQuestionStatus();
                } else if (isOptionSelected.isEmpty()) {
                    // Options one to four are reset and option5 gets circle_qr_green_light; the
                    // value 4 passed to onOptionSelected matches the "4" tested above.
                    questionOptionsViewHolder.option1.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option2.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option3.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option4.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option5.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.circle_qr_green_light));
                    // The current-question marker is cleared here, and clearCurrentFlags runs over
                    // the whole list before the selection is reported.
                    questionOptionsAdapter.questions.get(questionIndex).setIsQuestionNumberCurrent("");
                    questionOptionsAdapter.clearCurrentFlags(questionOptionsAdapter.questions);
                    ((QRTestactivity) questionOptionsAdapter.optionSelectListener).onOptionSelected(4, questionIndex);
                    ((QRTestactivity) questionOptionsAdapter.activity).refreshQuestionStatus();
                } else {
                    // "No" only dismisses; "Yes" passes the adapter, this holder and the index to
                    // MarkStatus4Listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(questionOptionsAdapter.activity);
                    builder.setMessage("Are you sure, You want to change the answer?");
                    builder.setNegativeButton("No", DrmDismissListener.DISMISS_DEFAULT);
                    builder.setPositiveButton("Yes", new MarkStatus4Listener(questionOptionsAdapter, questionOptionsViewHolder, questionIndex));
                    builder.create().show();
                }
                return null;
        }
    }
}
