/*
 * Function0 that handles a row click for one of two lists, chosen by the constructor used: lecture
 * rows (type 0) or live test rows (type 1). For a lecture, invoke branches on the item's video
 * type and live status. Each case either plays the video at once through Helper.playVideo, or sets
 * the item as the adapter's pendingItem and sends the meta-source request, or shows a toast. For a
 * live test, it saves the course id to preferences and copies the test id and name onto the
 * adapter. It then compares MakeMyExam.lastSyncTime in milliseconds with the item's result and end
 * dates, held in seconds, to open a QuizActivity screen or show a snackbar with the result date.
 * Every path returns null.
 */
package app.courses.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import app.ids.ApiRequester;
import dao.ResultDao;
import app.prefs.PrefsManager;
import app.qrtest.adapter.LiveTestAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.table.TestTable;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class ListItemClickAction implements Function0 {

    // 0: lecture item click, 1: live test item click
    public final int type;

    /**
     * Holds either a LectureAdapter or a LiveTestAdapter; invoke casts it according to type, so
     * type and adapter must always be set together by one constructor.
     */
    public final Object adapter;

    /**
     * Row index captured when the action was built; some reads use the holder's current adapter
     * position instead.
     */
    public final int position;

    /**
     * Row view holder matching the adapter kind, used for its adapter position and, for tests, its
     * itemView as the snackbar anchor.
     */
    public final Object holder;

    /**
     * Lecture constructor; sets type 0. Its parameter order is adapter, position, holder, unlike
     * the test constructor.
     */
    public ListItemClickAction(LectureAdapter lectureAdapter, int position, LectureAdapter.LectureViewHolder lectureViewHolder) {
        this.type = 0;
        this.adapter = lectureAdapter;
        this.position = position;
        this.holder = lectureViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String courseId;
        // Type is only ever 0 or 1, so default covers the live test case.
        switch (this.type) {
            case 0:
                LectureAdapter lectureAdapter = (LectureAdapter) this.adapter;
                int itemPosition = this.position;
                LectureAdapter.LectureViewHolder lectureViewHolder = (LectureAdapter.LectureViewHolder) this.holder;
                Helper.hideKeyboard(lectureAdapter.activity);
                // Video type "5": live status "1" checks for a URL or id, "0" requests the source
                // directly, "2" and "3" show ended or cancelled toasts, and any other status does
                // nothing.
                if (lectureAdapter.items.get(itemPosition).getVideoType().equalsIgnoreCase("5")) {
                    if (lectureAdapter.items.get(itemPosition).getLiveStatus().equalsIgnoreCase("1")) {
                        // The toast needs both fields empty. For example, an empty file URL with
                        // id "12" still goes on to the request.
                        if (TextUtils.isEmpty(lectureAdapter.items.get(itemPosition).getFileUrl()) && TextUtils.isEmpty(lectureAdapter.items.get(itemPosition).getId())) {
                            Toast.makeText(lectureAdapter.activity, "Url is not found", Toast.LENGTH_SHORT).show();
                        } else {
                            // The flag and the pending item are set before the request is created,
                            // so the adapter already holds the clicked item when the request
                            // starts.
                            lectureAdapter.requestPending = true;
                            lectureAdapter.pendingItem = lectureAdapter.items.get(itemPosition);
                            new ApiRequester(lectureAdapter, lectureAdapter.activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                        }
                    } else if (lectureAdapter.items.get(itemPosition).getLiveStatus().equalsIgnoreCase("0")) {
                        lectureAdapter.requestPending = true;
                        lectureAdapter.pendingItem = lectureAdapter.items.get(itemPosition);
                        new ApiRequester(lectureAdapter, lectureAdapter.activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                    } else if (lectureAdapter.items.get(itemPosition).getLiveStatus().equalsIgnoreCase("2")) {
                        Toast.makeText(lectureAdapter.activity, "Live class is ended", Toast.LENGTH_SHORT).show();
                    } else if (lectureAdapter.items.get(itemPosition).getLiveStatus().equalsIgnoreCase("3")) {
                        Toast.makeText(lectureAdapter.activity, "Live class is cancelled", Toast.LENGTH_SHORT).show();
                    }
                } else if (lectureAdapter.items.get(itemPosition).getVideoType().equalsIgnoreCase("4")) {
                    if (lectureAdapter.items.get(itemPosition).getLiveStatus().equalsIgnoreCase("1")) {
                        if (TextUtils.isEmpty(lectureAdapter.items.get(itemPosition).getFileUrl()) && TextUtils.isEmpty(lectureAdapter.items.get(itemPosition).getId())) {
                            Toast.makeText(lectureAdapter.activity, "Url is not found", Toast.LENGTH_SHORT).show();
                        } else {
                            // URL, id and title come from the captured position. Chat node,
                            // thumbnail, chat lock and payload fields come from the holder's
                            // current adapter position. The video type is passed as the literal
                            // "4", and the parent course id as an empty string.
                            Helper.playVideo(lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getChatNode(), lectureAdapter.activity, lectureAdapter.items.get(itemPosition).getFileUrl(), "4", lectureAdapter.items.get(itemPosition).getId(), lectureAdapter.items.get(itemPosition).getTitle(), "1", lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getThumbnailUrl(), lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getIschatlock(), lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getPayload().getCourse_id(), String.valueOf(itemPosition), "", lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getPayload().getTile_id(), lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getPayload().getTile_type());
                        }
                    } else if (lectureAdapter.items.get(itemPosition).getLiveStatus().equalsIgnoreCase("0")) {
                        // Same call as the status "1" branch, but with no check for an empty URL
                        // or id.
                        Helper.playVideo(lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getChatNode(), lectureAdapter.activity, lectureAdapter.items.get(itemPosition).getFileUrl(), "4", lectureAdapter.items.get(itemPosition).getId(), lectureAdapter.items.get(itemPosition).getTitle(), "1", lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getThumbnailUrl(), lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getIschatlock(), lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getPayload().getCourse_id(), String.valueOf(itemPosition), "", lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getPayload().getTile_id(), lectureAdapter.items.get(lectureViewHolder.getAdapterPosition()).getPayload().getTile_type());
                    } else if (lectureAdapter.items.get(itemPosition).getLiveStatus().equalsIgnoreCase("2")) {
                        Toast.makeText(lectureAdapter.activity, "Live class is ended", Toast.LENGTH_SHORT).show();
                    }
                } else if (lectureAdapter.items.get(itemPosition).getVideoType().equalsIgnoreCase("0")) {
                    lectureAdapter.requestPending = true;
                    lectureAdapter.pendingItem = lectureAdapter.items.get(itemPosition);
                    new ApiRequester(lectureAdapter, lectureAdapter.activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                } else if (lectureAdapter.items.get(itemPosition).getVideoType().equalsIgnoreCase("1")) {
                    // The null check comes first, so a missing open-in-app value falls to the
                    // request branch instead of throwing. With "1", the item's own video type and
                    // SingleStudy.parentCourseId are passed to playVideo.
                    if (lectureAdapter.items.get(itemPosition).getOpenInApp() != null && lectureAdapter.items.get(itemPosition).getOpenInApp().equalsIgnoreCase("1")) {
                        Helper.playVideo(lectureAdapter.items.get(itemPosition).getChatNode(), lectureAdapter.activity, lectureAdapter.items.get(itemPosition).getFileUrl(), lectureAdapter.items.get(itemPosition).getVideoType(), lectureAdapter.items.get(itemPosition).getId(), lectureAdapter.items.get(itemPosition).getTitle(), "1", lectureAdapter.items.get(itemPosition).getThumbnailUrl(), lectureAdapter.items.get(itemPosition).getIschatlock(), lectureAdapter.items.get(itemPosition).getPayload().getCourse_id(), String.valueOf(itemPosition), SingleStudy.parentCourseId, lectureAdapter.items.get(itemPosition).getPayload().getTile_id(), lectureAdapter.items.get(itemPosition).getPayload().getTile_type());
                    } else {
                        // Only pendingItem is set here; requestPending is left as it was, unlike
                        // the other request branches.
                        lectureAdapter.pendingItem = lectureAdapter.items.get(itemPosition);
                        new ApiRequester(lectureAdapter, lectureAdapter.activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                    }
                } else if (lectureAdapter.items.get(itemPosition).getVideoType().equalsIgnoreCase("6")) {
                    lectureAdapter.requestPending = true;
                    lectureAdapter.pendingItem = lectureAdapter.items.get(itemPosition);
                    new ApiRequester(lectureAdapter, lectureAdapter.activity).request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
                }
                return null;
            default:
                // Live test click: the adapter and holder are cast to the test types set by the
                // second constructor.
                LiveTestAdapter liveTestAdapter = (LiveTestAdapter) this.adapter;
                LiveTestAdapter.TestViewHolder testViewHolder = (LiveTestAdapter.TestViewHolder) this.holder;
                int testPosition = this.position;
                // The state is read at the holder's adapter position, while the fields below use
                // the captured testPosition. State "1" opens results as soon as the result date
                // has passed.
                if (liveTestAdapter.items.get(testViewHolder.getAdapterPosition()).getState().equalsIgnoreCase("1")) {
                    liveTestAdapter.courseId = liveTestAdapter.items.get(testPosition).getCourseId();
                    PrefsManager prefsManager = PrefsManager.getInstance();
                    courseId = liveTestAdapter.courseId;
                    // The course id is written under key "id" before any screen opens.
                    prefsManager.editor.putString("id", courseId).commit();
                    liveTestAdapter.testId = liveTestAdapter.items.get(testPosition).getId();
                    liveTestAdapter.testSeriesName = liveTestAdapter.items.get(testPosition).getTestSeriesName();
                    liveTestAdapter.items.get(testPosition).getTotalQuestions();
                    // Result dates are seconds, so they are scaled to milliseconds before the
                    // comparison. For example, resultDate "1000" becomes 1,000,000 ms, and a
                    // lastSyncTime of 1,000,000 or more opens the result screen. A non-numeric
                    // date makes Long.parseLong throw NumberFormatException out of invoke.
                    if (MakeMyExam.lastSyncTime >= Long.parseLong(liveTestAdapter.items.get(testPosition).getResultDate()) * 1000) {
                        // Extras mark the quiz as a result view of this test with first_attempt
                        // "1", and carry the course id as well.
                        Intent intent = new Intent(liveTestAdapter.activity, QuizActivity.class);
                        intent.putExtra("frag_type", "resultscreen");
                        intent.putExtra("status", liveTestAdapter.testId);
                        intent.putExtra("name", liveTestAdapter.testSeriesName);
                        intent.putExtra("is_QRTEST", "yes");
                        intent.putExtra("first_attempt", "1");
                        intent.putExtra("courseId", liveTestAdapter.courseId);
                        Helper.openActivity(intent, liveTestAdapter.activity);
                        new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(MakeMyExam.lastSyncTime));
                    } else {
                        // The pattern uses the default locale and time zone, and "hh" with "a"
                        // gives a 12-hour clock.
                        Snackbar.make(testViewHolder.itemView, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(liveTestAdapter.items.get(testViewHolder.getAdapterPosition()).getResultDate()) * 1000)), Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    // Any state other than "1" goes through two checks: both the result date and
                    // the end date must have passed before a screen opens.
                    LiveTestAdapter.TestViewHolder testViewHolder2 = (LiveTestAdapter.TestViewHolder) this.holder;
                    liveTestAdapter.courseId = liveTestAdapter.items.get(testPosition).getCourseId();
                    PrefsManager prefsManager2 = PrefsManager.getInstance();
                    String savedCourseId = liveTestAdapter.courseId;
                    prefsManager2.editor.putString("id", savedCourseId).commit();
                    liveTestAdapter.testId = liveTestAdapter.items.get(testPosition).getId();
                    liveTestAdapter.testSeriesName = liveTestAdapter.items.get(testPosition).getTestSeriesName();
                    liveTestAdapter.items.get(testPosition).getTotalQuestions();
                    if (MakeMyExam.lastSyncTime >= Long.parseLong(liveTestAdapter.items.get(testPosition).getResultDate()) * 1000) {
                        // The end date uses the same seconds-to-milliseconds scaling. With result
                        // "1000" and end "2000", a lastSyncTime of 1,500,000 passes the first
                        // check but not this one.
                        if (MakeMyExam.lastSyncTime >= Long.parseLong(liveTestAdapter.items.get(testPosition).getEndDate()) * 1000) {
                            ResultDao resultDao = liveTestAdapter.database.getResultDao();
                            // Looks up the stored result for this test id and the current
                            // MakeMyExam.userId; the lookup decides which screen opens.
                            TestTable findTable = ((ResultDao) resultDao).getResult(liveTestAdapter.items.get(testPosition).getId(), MakeMyExam.userId);
                            Intent intent2 = new Intent(liveTestAdapter.activity, QuizActivity.class);
                            new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(MakeMyExam.lastSyncTime));
                            // No stored row, or a null or empty status, means no saved attempt, so
                            // the leaderboard opens. Otherwise the result screen opens.
                            if (findTable == null || findTable.getStatus() == null || findTable.getStatus().equalsIgnoreCase("")) {
                                intent2.putExtra("frag_type", "leader_board");
                                intent2.putExtra("status", liveTestAdapter.testId);
                                intent2.putExtra("name", liveTestAdapter.testSeriesName);
                                // This branch calls startActivity on the activity directly, while
                                // the result branches go through Helper.openActivity.
                                liveTestAdapter.activity.startActivity(intent2);
                            } else {
                                intent2.putExtra("frag_type", "resultscreen");
                                intent2.putExtra("status", liveTestAdapter.testId);
                                intent2.putExtra("name", liveTestAdapter.testSeriesName);
                                intent2.putExtra("first_attempt", "1");
                                intent2.putExtra("is_QRTEST", "yes");
                                Helper.openActivity(intent2, liveTestAdapter.activity);
                            }
                        } else {
                            // Reached when the result date has passed but the end date has not.
                            // The message still shows the result date, read at the holder's
                            // adapter position.
                            Snackbar.make(testViewHolder2.itemView, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(liveTestAdapter.items.get(testViewHolder2.getAdapterPosition()).getResultDate()) * 1000)), Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when the result date has not yet passed.
                        Snackbar.make(testViewHolder2.itemView, "Your Result will be declare on " + new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(Long.parseLong(liveTestAdapter.items.get(testViewHolder2.getAdapterPosition()).getResultDate()) * 1000)), Snackbar.LENGTH_SHORT).show();
                    }
                }
                return null;
        }
    }

    /**
     * Test constructor; sets type 1 and takes the holder before the position.
     */
    public ListItemClickAction(LiveTestAdapter liveTestAdapter, LiveTestAdapter.TestViewHolder testViewHolder, int position) {
        this.type = 1;
        this.adapter = liveTestAdapter;
        this.holder = testViewHolder;
        this.position = position;
    }
}
