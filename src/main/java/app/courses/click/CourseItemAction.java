/*
 * Runs one of three tap actions, chosen by actionType and run when invoke is called as a Kotlin
 * Function0. Type 0 repeats the course content video flow, but checks getVideo_status and launches
 * DownloadViewPagerActivity with "isaudio" "0". Type 1 does the same kind of routing for a
 * CourseListAdapter2 row, handing files to handleFileItem or startVideoDownload. Any other type
 * toggles the fourth option of a test question. Each branch reads its state from the adapter
 * reached through target and writes the selection back to it, and invoke returns null on every
 * path.
 */
package app.courses.click;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.qrtest.adapter.DismissListener;
import app.qrtest.adapter.MarkStatus3Listener;
import app.qrtest.adapter.QuestionOptionsAdapter;

import com.elranex.android.Download.DownloadViewPagerActivity;
import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.qr_scan.activities.QRTestactivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class CourseItemAction implements Function0 {
    /**
     * 0 and 1 select their own branches, and any other value selects the question branch; the
     * question constructor always stores 2.
     */
    public final int actionType;
    /**
     * Holds a view holder or a QuestionOptionsAdapter, cast back in invoke by actionType.
     */
    public final Object target;
    public final Object item;
    /**
     * Adapter position for types 0 and 1, or the index into the questions list for the question
     * branch.
     */
    public final int position;

    /**
     * The caller supplies actionType and must pair it with the holder and item it passes: 0 needs
     * a CourseContentAdapter.VideoViewHolder and a Video, and 1 needs a
     * CourseListAdapter2.ItemViewHolder and a Lists. Any other value here sends a view holder into
     * the question branch, whose cast to QuestionOptionsAdapter throws ClassCastException.
     */
    public CourseItemAction(RecyclerView.ViewHolder viewHolder, Object item, int position, int actionType) {
        this.actionType = actionType;
        this.target = viewHolder;
        this.item = item;
        this.position = position;
    }

    /**
     * Fixes actionType at 2, which invoke handles in its default branch.
     */
    public CourseItemAction(QuestionOptionsAdapter questionOptionsAdapter, int position, QuestionOptionsAdapter.QuestionOptionsViewHolder questionOptionsViewHolder) {
        this.actionType = 2;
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
                // Offline, only a file_type "3" row whose video status is "Downloaded" reopens the
                // viewer, at the end of this case; other offline taps do nothing.
                if (Helper.isNetworkConnected(videoViewHolder.adapter.activity)) {
                    if (videoViewHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                        // With full access, "10", "12" and "11" open at once and only "3" can be
                        // downloaded; the lock flag is not read and a running download is not
                        // checked.
                        if (!video.getFile_type().equalsIgnoreCase("10") && !video.getFile_type().equalsIgnoreCase("12") && !video.getFile_type().equalsIgnoreCase("11")) {
                            if (video.getFile_type().equalsIgnoreCase("3")) {
                                // A null video status counts as not downloaded, so the download
                                // starts.
                                if (video.getVideo_status() == null || !video.getVideo_status().equalsIgnoreCase("Downloaded")) {
                                    videoViewHolder.downloadVideo(video, videoPosition);
                                } else {
                                    Intent intent = new Intent(videoViewHolder.adapter.activity, DownloadViewPagerActivity.class);
                                    // The course id gets a trailing "#": SingleStudy.parentCourseId "25"
                                    // becomes "25#". When that field is empty, the course detail
                                    // id is used instead, so "40" becomes "40#".
                                    intent.putExtra("courseid", !SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId + "#" : videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                    intent.putExtra("isaudio", "0");
                                    Helper.openActivity(intent, videoViewHolder.adapter.activity);
                                    // Closing the current activity after starting the viewer keeps
                                    // it out of the Back path.
                                    videoViewHolder.adapter.activity.finish();
                                }
                            } else {
                                Toast.makeText(videoViewHolder.adapter.activity, "Only jw video download...", Toast.LENGTH_SHORT).show();
                            }
                        } else {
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
                    // The offline viewer launch mirrors the online downloaded case, including
                    // "isaudio" "0".
                    if (video.getVideo_status() != null && video.getVideo_status().equalsIgnoreCase("Downloaded")) {
                        Intent intent3 = new Intent(videoViewHolder.adapter.activity, DownloadViewPagerActivity.class);
                        intent3.putExtra("courseid", !SingleStudy.parentCourseId.equalsIgnoreCase("") ? SingleStudy.parentCourseId + "#" : videoViewHolder.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                        intent3.putExtra("isaudio", "0");
                        Helper.openActivity(intent3, videoViewHolder.adapter.activity);
                        videoViewHolder.adapter.activity.finish();
                    }
                }
                return null;
            case 1:
                // List-row branch. Unlike type 0 it has no offline action: without a connection
                // the tap is ignored.
                CourseListAdapter2.ItemViewHolder itemViewHolder = (CourseListAdapter2.ItemViewHolder) this.target;
                Lists lists = (Lists) this.item;
                int itemPosition = this.position;
                if (Helper.isNetworkConnected(itemViewHolder.adapter.activity)) {
                    // With full access, "10"/"12" and "11" record the selection and go to
                    // handleFileItem, "3" goes to startVideoDownload with the row position, and
                    // anything else shows the download-only toast. None of these check for a
                    // running download.
                    if (itemViewHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                        if (lists.getFile_type().equalsIgnoreCase("10") || lists.getFile_type().equalsIgnoreCase("12")) {
                            itemViewHolder.adapter.selectedItem = lists;
                            itemViewHolder.adapter.selectedPosition = itemPosition;
                            // handleFileItem is a static method given this same adapter, so the
                            // selectedItem and selectedPosition just set are on the adapter it
                            // receives.
                            CourseListAdapter2.handleFileItem(itemViewHolder.adapter, lists);
                        } else if (lists.getFile_type().equalsIgnoreCase("11")) {
                            itemViewHolder.adapter.selectedItem = lists;
                            itemViewHolder.adapter.selectedPosition = itemPosition;
                            CourseListAdapter2.handleFileItem(itemViewHolder.adapter, lists);
                        } else if (lists.getFile_type().equalsIgnoreCase("3")) {
                            CourseListAdapter2.startVideoDownload(itemViewHolder.adapter, lists, itemPosition);
                        } else {
                            Toast.makeText(itemViewHolder.adapter.activity, "Only jw video download...", Toast.LENGTH_SHORT).show();
                        }
                    } else if (lists.getIs_locked().equalsIgnoreCase("1")) {
                        Intent intent4 = new Intent(itemViewHolder.adapter.activity, PurchaseActivity.class);
                        intent4.putExtra("single_study", itemViewHolder.adapter.courseDetail);
                        Helper.openActivity(intent4, itemViewHolder.adapter.activity);
                    } else if (lists.getFile_type().equalsIgnoreCase("10") || lists.getFile_type().equalsIgnoreCase("12")) {
                        itemViewHolder.adapter.selectedItem = lists;
                        itemViewHolder.adapter.selectedPosition = itemPosition;
                        CourseListAdapter2.handleFileItem(itemViewHolder.adapter, lists);
                    } else if (lists.getFile_type().equalsIgnoreCase("11")) {
                        itemViewHolder.adapter.selectedItem = lists;
                        itemViewHolder.adapter.selectedPosition = itemPosition;
                        CourseListAdapter2.handleFileItem(itemViewHolder.adapter, lists);
                    } else if (VideoDownloadService.isDownloading) {
                        Toast.makeText(itemViewHolder.adapter.activity, "Please wait downloading is in progress", Toast.LENGTH_SHORT).show();
                    } else if (lists.getFile_type().equalsIgnoreCase("3")) {
                        CourseListAdapter2.startVideoDownload(itemViewHolder.adapter, lists, itemPosition);
                    } else {
                        Toast.makeText(itemViewHolder.adapter.activity, "Only jw video download...", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            default:
                // Question branch, the same three-way toggle as the fifth-option action but for
                // option4: isOptionSelected "3" clears, empty marks, and anything else asks first.
                // Both casts to QRTestactivity require the adapter's activity and listener to be
                // that activity.
                QuestionOptionsAdapter questionOptionsAdapter = (QuestionOptionsAdapter) this.target;
                int questionIndex = this.position;
                QuestionOptionsAdapter.QuestionOptionsViewHolder questionOptionsViewHolder = (QuestionOptionsAdapter.QuestionOptionsViewHolder) this.item;
                String isOptionSelected = questionOptionsAdapter.questions.get(questionIndex).getIsOptionSelected();
                // Clearing empties the selection, sets answerPosition to -1, replaces the answers
                // with a new empty list and resets all five backgrounds before clearAnswer and
                // refreshQuestionStatus. The order of the background calls has no effect.
                if (isOptionSelected.equalsIgnoreCase("3")) {
                    questionOptionsAdapter.questions.get(questionIndex).setIsOptionSelected("");
                    questionOptionsAdapter.questions.get(questionIndex).setAnswerPosition(-1);
                    questionOptionsAdapter.questions.get(questionIndex).setAnswers(new ArrayList<>());
                    questionOptionsViewHolder.option1.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option2.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option3.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option5.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option4.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    ((QRTestactivity) questionOptionsAdapter.activity).clearAnswer(questionIndex);
                    ((QRTestactivity) questionOptionsAdapter.activity).refreshQuestionStatus();
                } else if (isOptionSelected.isEmpty()) {
                    // Options one, two, three and five are reset and option4 gets
                    // circle_qr_green_light; the value 3 passed to onOptionSelected matches the
                    // "3" tested above.
                    questionOptionsViewHolder.option1.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option2.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option5.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option3.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.bg_question));
                    questionOptionsViewHolder.option4.setBackground(questionOptionsAdapter.activity.getResources().getDrawable(R.drawable.circle_qr_green_light));
                    // The current-question marker is cleared on this question and across the list
                    // before the selection is reported and the status refreshed.
                    questionOptionsAdapter.questions.get(questionIndex).setIsQuestionNumberCurrent("");
                    questionOptionsAdapter.clearCurrentFlags(questionOptionsAdapter.questions);
                    ((QRTestactivity) questionOptionsAdapter.optionSelectListener).onOptionSelected(3, questionIndex);
                    ((QRTestactivity) questionOptionsAdapter.activity).refreshQuestionStatus();
                } else {
                    // Nothing changes until the user confirms: "No" uses DismissListener.INSTANCE
                    // and "Yes" hands the adapter, holder and index to MarkStatus3Listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(questionOptionsAdapter.activity);
                    builder.setMessage("Are you sure, You want to change the answer?");
                    builder.setNegativeButton("No", DismissListener.INSTANCE);
                    builder.setPositiveButton("Yes", new MarkStatus3Listener(questionOptionsAdapter, questionOptionsViewHolder, questionIndex));
                    builder.create().show();
                }
                return null;
        }
    }
}
