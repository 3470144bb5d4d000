/*
 * Handles a click on a row in one of two kinds of list, and the constructor used decides which.
 * For a live-test row it first looks up a lock message for the test's course. It then shows
 * availability or expiry dialogs, starts or reopens a test, or reports result status, depending on
 * fromLiveTest, the state of the test and the page the ViewPager is on. For a course list row it
 * first resets the row's click state. It then routes on the lock flag, listType, isPurchased and
 * the item's file type to an activity, an external viewer, video playback or the trial prompt.
 * Data passes through fields on the adapter, the "id" preference and static Constants fields that
 * are set just before an activity is launched.
 */
package app.test;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.LiveTest.Activity.LivetestActivity;
import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Webview.RevisionActivity;
import com.elranex.android.Webview.WebViewActivty;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.home.Constants;

import app.courses.click.CourseListAdapter2;
import app.prefs.PrefsManager;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One listener class serves both kinds of row: kind picks the branch in onClick, and source, extra
 * and position hold that branch's objects, which are cast back to their real types when the click
 * arrives.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * 0 for a live-test row and 1 for a course list row; onClick treats any value other than 0 as
     * a course list row.
     */
    public final int kind;
    public final int position;
    /**
     * The LiveTestAdapter when kind is 0, or the CourseListAdapter2.ItemClickHandler when kind is
     * 1.
     */
    public final Object source;
    /**
     * The row's TestViewHolder when kind is 0, or the course list captured at bind time when kind
     * is 1.
     */
    public final Object extra;

    /**
     * Live-test row: position is the row position used to index liveTestAdapter.testList.
     */
    public ItemClickListener(LiveTestAdapter liveTestAdapter, int position, LiveTestAdapter.TestViewHolder testViewHolder) {
        this.kind = 0;
        this.source = liveTestAdapter;
        this.position = position;
        this.extra = testViewHolder;
    }

    /**
     * Course list row: position is one-based relative to arrayList, so item position - 1 is the
     * one clicked.
     */
    public ItemClickListener(CourseListAdapter2.ItemClickHandler handler, ArrayList arrayList, int position) {
        this.kind = 1;
        this.source = handler;
        this.extra = arrayList;
        this.position = position;
    }

    /**
     * Every path indexes its list with the position stored when the listener was created, so that
     * index still has to name the clicked item when the click arrives.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LiveTestAdapter liveTestAdapter = (LiveTestAdapter) this.source;
                int i = this.position;
                LiveTestAdapter.TestViewHolder testViewHolder = (LiveTestAdapter.TestViewHolder) this.extra;
                // This course id is matched against the lock list below, while the later branches
                // read getCourseId() from the same item.
                String course_id = liveTestAdapter.testList.get(i).getPayload().getCourse_id();
                // Lock message of the first lock entry matching this course, if it has one
                String lock_message = "";
                // The lock list comes from the hosting activity, so the check runs only when the
                // adapter's activity is a LivetestActivity; any other host leaves lock_message
                // empty and the click goes on.
                if (liveTestAdapter.activity instanceof LivetestActivity) {
                    for (CourseLockModel model : ((LivetestActivity) liveTestAdapter.activity).courseLockList) {
                        if (model.getId().equals(course_id)) {
                            if (model.getLock_message() != null && !model.getLock_message().isEmpty()) {
                                lock_message = model.getLock_message();
                            }
                            // The loop stops at the first entry whose id matches, even when that
                            // entry's message is null or empty, so a later entry with the same id
                            // is never consulted.
                            break;
                        }
                    }
                }
                // A non-empty lock message blocks everything else: the toast is the click's only
                // effect.
                if (!lock_message.isEmpty()) {
                    Helper.showToast(lock_message, liveTestAdapter.activity);
                } else if (!liveTestAdapter.fromLiveTest) {
                    // Outside live-test mode the course id is stored on the adapter and committed
                    // synchronously to the "id" preference before any date check runs.
                    liveTestAdapter.courseId = liveTestAdapter.testList.get(i).getCourseId();
                    PrefsManager.getInstance().editor.putString("id", liveTestAdapter.courseId).commit();
                    // State "0" and every other state run the same date checks. The other branch
                    // also colours the message and the button according to the dark_theme
                    // preference, and it uses different cancel listeners.
                    if (liveTestAdapter.testList.get(i).getState().equals("0")) {
                        // The block runs when at least one date string is non-empty, and both
                        // strings are then parsed.
                        if (!liveTestAdapter.testList.get(i).getStartDate().equalsIgnoreCase("") ||
                                !liveTestAdapter.testList.get(i).getEndDate().equalsIgnoreCase("")
                        ) {
                            // Dates arrive as epoch seconds and are multiplied by 1000 to get
                            // milliseconds, the unit of MakeMyExam.currentTime; for example
                            // 1700000000 becomes 1700000000000.
                            long currentTime_start = Long.parseLong(liveTestAdapter.testList.get(i).getStartDate()) * 1000;
                            long currentTime_end = Long.parseLong(liveTestAdapter.testList.get(i).getEndDate()) * 1000;

                            Date d = new Date(currentTime_start);
                            // The pattern gives day, short month name, four-digit year, 12-hour
                            // time and an AM/PM marker, in the default locale and time zone;
                            // dateString is the text the availability dialog shows.
                            DateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                            String dateString = format.format(d);
                            Date parsedDate = null;

                            try {
                                // Formatting and then parsing again yields the start time
                                // truncated to the minute; if parsing fails, the exception is only
                                // printed and parsedDate stays null.
                                parsedDate = format.parse(format.format(d));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String[] parts = dateString.split("\\s+");
                            // Date.toString produces the weekday, month, day, time, zone and year
                            // separated by spaces, so indexes 0, 1, 2 and 5 pick the weekday,
                            // month, day and year.
                            String[] parts1 = String.valueOf(parsedDate).split("\\s+");
                            // formattedTime is only printed to standard output and feeds no
                            // dialog.
                            String formattedTime = parts1[0] + ", " + parts1[1] + " " + parts1[2] + ", " + parts1[5] + " at " + parts[1] + " " + parts[2];
                            System.out.println("Current time in AM/PM: " + formattedTime);
                            System.out.println("Current time : " + MakeMyExam.currentTime);
                            System.out.println("Current time_start : " + currentTime_start);
                            System.out.println("Current time_end : " + currentTime_end);
                            // Before the start time the availability dialog is shown, and after
                            // the end time the expiry dialog is shown; inside the window neither
                            // branch matches and the click has no further effect here.
                            if (MakeMyExam.currentTime < currentTime_start) {
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(liveTestAdapter.activity, R.style.CustomAlertDialog);
                                // The message and cancelable flag are written directly into the
                                // builder's params; with mCancelable false, the back key and
                                // outside taps do not dismiss the dialog, so Close is the only way
                                // out.
                                dialogBuilder.P.mMessage = "This test will be available on " + dateString;
                                dialogBuilder.P.mCancelable = false;
                                String md = "<font color='#000000'>Close</font>";
                                // The Close label is HTML rendered through Html.fromHtml, so it
                                // shows in black regardless of the dialog style's button colour.
                                dialogBuilder.setPositiveButton(Html.fromHtml(md), new CancelDialogClickListener(liveTestAdapter));
                                dialogBuilder.create().show();
                            } else if (currentTime_end < MakeMyExam.currentTime) {
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(liveTestAdapter.activity, R.style.CustomAlertDialog);
                                dialogBuilder.P.mMessage = "Test Date Expired !";
                                dialogBuilder.P.mCancelable = false;
                                String md = "<font color='#000000'>Close</font>";
                                dialogBuilder.setPositiveButton(Html.fromHtml(md), new CancelDialogClickListenerTwo(liveTestAdapter));
                                dialogBuilder.create().show();
                            }
                        }
                    } else {
                        if (!liveTestAdapter.testList.get(i).getStartDate().equalsIgnoreCase("") ||
                                !liveTestAdapter.testList.get(i).getEndDate().equalsIgnoreCase("")
                        ) {
                            long currentTime_start = Long.parseLong(liveTestAdapter.testList.get(i).getStartDate()) * 1000;
                            long currentTime_end = Long.parseLong(liveTestAdapter.testList.get(i).getEndDate()) * 1000;

                            Date d = new Date(currentTime_start);
                            DateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                            String dateString = format.format(d);
                            Date parsedDate = null;

                            try {
                                parsedDate = format.parse(format.format(d));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String[] parts = dateString.split("\\s+");
                            String[] parts1 = String.valueOf(parsedDate).split("\\s+");
                            String formattedTime = parts1[0] + ", " + parts1[1] + " " + parts1[2] + ", " + parts1[5] + " at " + parts[1] + " " + parts[2];
                            System.out.println("Current time in AM/PM: " + formattedTime);
                            System.out.println("Current time : " + MakeMyExam.currentTime);
                            System.out.println("Current time_start : " + currentTime_start);
                            System.out.println("Current time_end : " + currentTime_end);
                            if (MakeMyExam.currentTime < currentTime_start) {
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(liveTestAdapter.activity, R.style.CustomAlertDialog);

                                String mode = "<font color='#FFFFFF'>This test will be available on " + dateString + "</font>";
                                String md = "<font color='#FFFFFF'>Close</font>";
                                // dark_theme defaults to false, so white text is used only when
                                // the preference is explicitly true, and black text is used
                                // otherwise.
                                if (!PrefsManager.getInstance().prefs.getBoolean("dark_theme", false)) {
                                    mode = "<font color='#000000'>This test will be available on " + dateString + "</font>";
                                    md = "<font color='#000000'>Close</font>";
                                }

                                // Here the message itself is coloured HTML, unlike the state "0"
                                // branch, which sets plain text.
                                dialogBuilder.P.mMessage = Html.fromHtml(mode);
                                dialogBuilder.P.mCancelable = false;
                                dialogBuilder.setPositiveButton(Html.fromHtml(md), new CancelDialogClickListenerThree(liveTestAdapter));
                                dialogBuilder.create().show();


                            } else if (currentTime_end < MakeMyExam.currentTime) {

                                String mode = "<font color='#FFFFFF'>Test Date Expired !</font>";
                                String md = "<font color='#FFFFFF'>Close</font>";
                                if (!PrefsManager.getInstance().prefs.getBoolean("dark_theme", false)) {
                                    mode = "<font color='#000000'>Test Date Expired !</font>";
                                    md = "<font color='#000000'>Close</font>";
                                }

                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(liveTestAdapter.activity, R.style.CustomAlertDialog);
                                dialogBuilder.P.mMessage = Html.fromHtml(mode);
                                dialogBuilder.P.mCancelable = false;
                                dialogBuilder.setPositiveButton(Html.fromHtml(md), new CancelDialogClickListenerFour(liveTestAdapter));
                                dialogBuilder.create().show();


                            }
                        }
                    }
                } else if (LivetestActivity.viewPager.getCurrentItem() == 0) {
                    // In live-test mode the ViewPager page decides what happens: page 0 acts on
                    // the attempt label, page 2 reopens the test, and any other page ignores the
                    // click. On page 0 the label must be visible, and its text, compared without
                    // regard to case, is the only switch, so any other text does nothing after the
                    // course id has been saved.
                    if (testViewHolder.attemptText.getVisibility() == View.VISIBLE) {
                        liveTestAdapter.courseId = liveTestAdapter.testList.get(i).getCourseId();
                        PrefsManager.getInstance().editor.putString("id", liveTestAdapter.courseId).commit();
                        if (testViewHolder.attemptText.getText().toString().equalsIgnoreCase("ATTEMPT")) {
                            // The adapter fields set here and below are all in place before
                            // startTest runs.
                            liveTestAdapter.testId = liveTestAdapter.testList.get(i).getId();
                            liveTestAdapter.testName = liveTestAdapter.testList.get(i).getTestSeriesName();
                            liveTestAdapter.totalQuestions = liveTestAdapter.testList.get(i).getTotalQuestions();

                            liveTestAdapter.resultDate = liveTestAdapter.testList.get(i).getResultDate();
                            // A first attempt is flagged "1" and keeps the item's own submission
                            // type.
                            liveTestAdapter.firstAttempt = "1";
                            liveTestAdapter.submissionType = liveTestAdapter.testList.get(i).getSubmission_type();
                            liveTestAdapter.selectedTest = liveTestAdapter.testList.get(i);

                            liveTestAdapter.startTest();
                        } else if (testViewHolder.attemptText.getText().toString().equalsIgnoreCase("RE-ATTEMPT")) {
                            // A re-attempt is flagged "0" for firstAttempt and always uses
                            // submission type "1", whatever the item's own value is.
                            liveTestAdapter.testId = liveTestAdapter.testList.get(i).getId();
                            liveTestAdapter.testName = liveTestAdapter.testList.get(i).getTestSeriesName();
                            liveTestAdapter.totalQuestions = liveTestAdapter.testList.get(i).getTotalQuestions();
                            liveTestAdapter.resultDate = liveTestAdapter.testList.get(i).getResultDate();
                            liveTestAdapter.submissionType = "1";
                            liveTestAdapter.firstAttempt = "0";

                            liveTestAdapter.selectedTest = liveTestAdapter.testList.get(i);
                            liveTestAdapter.startTest();
                        } else if (testViewHolder.attemptText.getText().toString().equalsIgnoreCase("ATTEMPTED")) {
                            // This branch reads the item at the holder's current adapter position
                            // instead of the stored position. A result date other than null, "0",
                            // "1" or "" is taken as epoch seconds and shown as the result
                            // declaration time.
                            if (liveTestAdapter.testList.get(testViewHolder.getAdapterPosition()).getResultDate() != null && !liveTestAdapter.testList.get(testViewHolder.getAdapterPosition()).getResultDate().equalsIgnoreCase("0") && !liveTestAdapter.testList.get(testViewHolder.getAdapterPosition()).getResultDate().equalsIgnoreCase("1") && !liveTestAdapter.testList.get(testViewHolder.getAdapterPosition()).getResultDate().equalsIgnoreCase("")) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                                Snackbar.make(testViewHolder.itemView, "Your Result will be declare on " + simpleDateFormat.format(new Date(Long.parseLong(liveTestAdapter.testList.get(testViewHolder.getAdapterPosition()).getResultDate()) * 1000)), Snackbar.LENGTH_SHORT).show();
                            } else {
                                // The Room lookup is a direct call on the click's thread, keyed by
                                // test id and MakeMyExam.userId; true shows the "getting ready"
                                // message, and false shows the already-submitted message.
                                boolean response = UtkashRoom.getDatabase(liveTestAdapter.activity).getResultDao().isResultPending(liveTestAdapter.testList.get(testViewHolder.getAdapterPosition()).getId(), MakeMyExam.userId);
                                if (response) {
                                    Snackbar.make(testViewHolder.itemView, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                                } else {
                                    Snackbar.make(testViewHolder.itemView, "Test is alredy submiited", Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } else if (LivetestActivity.viewPager.getCurrentItem() == 2) {
                    // On page 2 both branches store the same fields, and the only difference is
                    // the third argument to openTest: "1" when the item's state is "1", and "0"
                    // otherwise.
                    if (liveTestAdapter.testList.get(testViewHolder.getAdapterPosition()).getState().equalsIgnoreCase("1")) {
                        liveTestAdapter.courseId = liveTestAdapter.testList.get(i).getCourseId();
                        PrefsManager.getInstance().editor.putString("id", liveTestAdapter.courseId).commit();
                        liveTestAdapter.testId = liveTestAdapter.testList.get(i).getId();
                        liveTestAdapter.testName = liveTestAdapter.testList.get(i).getTestSeriesName();
                        liveTestAdapter.totalQuestions = liveTestAdapter.testList.get(i).getTotalQuestions();
                        liveTestAdapter.openTest(liveTestAdapter.testId, liveTestAdapter.courseId, "1", liveTestAdapter.testName);
                    } else {
                        liveTestAdapter.courseId = liveTestAdapter.testList.get(i).getCourseId();
                        PrefsManager.getInstance().editor.putString("id", liveTestAdapter.courseId).commit();
                        liveTestAdapter.testId = liveTestAdapter.testList.get(i).getId();
                        liveTestAdapter.testName = liveTestAdapter.testList.get(i).getTestSeriesName();
                        liveTestAdapter.totalQuestions = liveTestAdapter.testList.get(i).getTotalQuestions();
                        liveTestAdapter.openTest(liveTestAdapter.testId, liveTestAdapter.courseId, "0", liveTestAdapter.testName);
                    }
                }


                break;
            }
            default: {
                // Any kind other than 0 lands here, and it is treated as a course list row.
                CourseListAdapter2.ItemClickHandler previousTest = (CourseListAdapter2.ItemClickHandler) this.source;
                ArrayList list = (ArrayList) this.extra;
                int i = this.position;
                // On every path below, the adapter's pending-click flag is cleared first and the
                // row gets its focus, clickability and ripple background back before any routing
                // happens.
                previousTest.adapter.isPendingClick = false;
                previousTest.layout.setFocusable(true);
                previousTest.layout.setClickable(true);
                previousTest.layout.setBackgroundDrawable(previousTest.adapter.activity.getResources().getDrawable(R.drawable.nav_ripple));
                // The lock flag is read from the list captured at construction, while most later
                // lookups go through adapter.data.getList() using the same one-based index i - 1.
                // A locked item calls try_it_now when a SingleStudy is attached, and otherwise
                // nothing happens.
                if (((Lists) list.get(i - 1)).getIs_locked().equalsIgnoreCase("1")) {
                    SingleStudy singleStudy = previousTest.adapter.singleStudy;
                    if (singleStudy != null) {
                        singleStudy.try_it_now();
                    }
                } else if (!previousTest.adapter.listType.equalsIgnoreCase("1") && !previousTest.adapter.listType.equalsIgnoreCase("2")) {
                    // This branch is reached when listType is neither "1" nor "2", and those two
                    // open CourseActivity with frag_type "exampreplast" further down. Here
                    // listType "3" routes on the item's file type, and any other value opens
                    // CourseActivity with frag_type "examprep".
                    if (previousTest.adapter.listType.equalsIgnoreCase("3")) {
                        // For a purchased course there is no per-item lock check, and only file
                        // types "12", "11", "8" and "6" have branches; any other type does
                        // nothing.
                        if (previousTest.adapter.isPurchased.equalsIgnoreCase("1")) {
                            if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("12")) {

                                if (previousTest.adapter.data.getList().size() > 0) {
                                    // RevisionActivity receives the clicked item's id, title and
                                    // URL, the one-based position under the key "postion", the
                                    // first list item's id as "f_id", the course id, and
                                    // ExamPrepLayer2.videoList as "v_list".
                                    Intent intent = new Intent(previousTest.adapter.activity, RevisionActivity.class);
                                    intent.putExtra("t_id", previousTest.adapter.tileId);
                                    intent.putExtra("postion", i);
                                    intent.putExtra("video_id", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getId());
                                    intent.putExtra("v_list", ExamPrepLayer2.videoList);
                                    intent.putExtra("f_id", ((Lists) previousTest.adapter.data.getList().get(0)).getId());
                                    intent.putExtra("c_id", previousTest.adapter.courseDetail.getData().getCourseDetail().getId());
                                    intent.putExtra("title", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                                    intent.putExtra("url", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url());
                                    intent.putExtra("via", "main");

                                    Helper.openActivity(intent, previousTest.adapter.activity);
                                }
                            } else if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("11")) {
                                // WebViewActivty receives the item's title under "type" along with
                                // its URL.
                                Intent intent = new Intent(previousTest.adapter.activity, WebViewActivty.class);
                                intent.putExtra("type", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                                intent.putExtra("url", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url());

                                Helper.openActivity(intent, previousTest.adapter.activity);

                            } else if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("8")) {
                                // open_in_app "0" opens the URL in WebViewActivty. Any other value
                                // hands the URL to an external app through ACTION_VIEW, and a
                                // toast says so when nothing can handle it.
                                if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getOpen_in_app().equals("0")) {
                                    Intent intent = new Intent(previousTest.adapter.activity, WebViewActivty.class);
                                    intent.putExtra("type", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                                    // The extras set here and below (title, URL, a course id built
                                    // from SingleStudy.parentCourseId, the item id and the file
                                    // type) are added only on this in-app path; the external path
                                    // passes nothing but the URL.
                                    intent.putExtra("url", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url());
                                    // course_id becomes "<id>#" when SingleStudy.parentCourseId is
                                    // empty and "<prefix>#<id>" otherwise, e.g. "42#" or "P#42".
                                    if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                        intent.putExtra("course_id", previousTest.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                    } else {
                                        intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + previousTest.adapter.courseDetail.getData().getCourseDetail().getId());
                                    }
                                    intent.putExtra("video_id", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getId());
                                    // "link" carries the file type string, which is always "8" on
                                    // this path.
                                    intent.putExtra("link", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type());
                                    Helper.openActivity(intent, previousTest.adapter.activity);
                                } else {
                                    try {
                                        // The URL is handed to whichever installed app handles
                                        // ACTION_VIEW for it, and the ActivityNotFoundException is
                                        // caught so the toast can replace a crash.
                                        previousTest.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url())));
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(previousTest.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            } else if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("6")) {
                                // TextUtils.isEmpty treats null as empty, so the viewer opens when
                                // either the URL or the id has text, and the toast shows only when
                                // both are empty.
                                if (!TextUtils.isEmpty(((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url()) || !TextUtils.isEmpty(((Lists) previousTest.adapter.data.getList().get(i - 1)).getId())) {
                                    Intent intent = new Intent(previousTest.adapter.activity, WebViewActivty.class);
                                    intent.putExtra("type", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                                    intent.putExtra("url", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url());
                                    // The extra file_type "image" is what sets this launch apart
                                    // from the plain web-page launch for type "11".
                                    intent.putExtra("file_type", "image");
                                    Helper.openActivity(intent, previousTest.adapter.activity);
                                } else {
                                    Toast.makeText(previousTest.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                                }
                            }


                        } else {

                            // Without a purchase, the lock flag on the adapter's data item is
                            // checked before any file-type routing.
                            if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getIs_locked().equalsIgnoreCase("1")) {
                                SingleStudy singleStudy = previousTest.adapter.singleStudy;
                                if (singleStudy != null) {
                                    singleStudy.try_it_now();
                                }
                            } else {

                                // From here on the routes for "12", "11", "8" and "6" repeat the
                                // purchased branch extra for extra, and this path adds file type
                                // "3".
                                if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("12")) {
                                    if (previousTest.adapter.data.getList().size() > 0) {
                                        Intent intent = new Intent(previousTest.adapter.activity, RevisionActivity.class);
                                        intent.putExtra("t_id", previousTest.adapter.tileId);
                                        intent.putExtra("postion", i);
                                        intent.putExtra("video_id", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getId());
                                        intent.putExtra("v_list", ExamPrepLayer2.videoList);
                                        // "f_id" is always the first list item's id, whatever item
                                        // was clicked.
                                        intent.putExtra("f_id", ((Lists) previousTest.adapter.data.getList().get(0)).getId());
                                        intent.putExtra("c_id", previousTest.adapter.courseDetail.getData().getCourseDetail().getId());
                                        intent.putExtra("title", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                                        intent.putExtra("url", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url());
                                        intent.putExtra("via", "main");

                                        Helper.openActivity(intent, previousTest.adapter.activity);
                                    }
                                } else if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("11")) {
                                    Intent intent = new Intent(previousTest.adapter.activity, WebViewActivty.class);
                                    intent.putExtra("type", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                                    intent.putExtra("url", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url());

                                    Helper.openActivity(intent, previousTest.adapter.activity);

                                } else if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("8")) {
                                    // open_in_app "0" stays in-app; any other value launches
                                    // ACTION_VIEW, and a toast says so if no app handles the URL.
                                    if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getOpen_in_app().equals("0")) {
                                        Intent intent = new Intent(previousTest.adapter.activity, WebViewActivty.class);
                                        intent.putExtra("type", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                                        intent.putExtra("url", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url());
                                        // The course_id rule is the same as in the purchased
                                        // branch: "<id>#" when parentCourseId is empty, and
                                        // "<parentCourseId>#<id>" otherwise.
                                        if (SingleStudy.parentCourseId.equalsIgnoreCase("")) {
                                            intent.putExtra("course_id", previousTest.adapter.courseDetail.getData().getCourseDetail().getId() + "#");
                                        } else {
                                            intent.putExtra("course_id", SingleStudy.parentCourseId + "#" + previousTest.adapter.courseDetail.getData().getCourseDetail().getId());
                                        }
                                        intent.putExtra("video_id", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getId());
                                        intent.putExtra("link", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type());
                                        Helper.openActivity(intent, previousTest.adapter.activity);
                                    } else {
                                        try {
                                            previousTest.adapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url())));
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(previousTest.adapter.activity, "No app found to open this link", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                } else if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("6")) {
                                    if (!TextUtils.isEmpty(((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url()) || !TextUtils.isEmpty(((Lists) previousTest.adapter.data.getList().get(i - 1)).getId())) {
                                        Intent intent = new Intent(previousTest.adapter.activity, WebViewActivty.class);
                                        intent.putExtra("type", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                                        intent.putExtra("url", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url());
                                        intent.putExtra("file_type", "image");
                                        Helper.openActivity(intent, previousTest.adapter.activity);
                                    } else {
                                        Toast.makeText(previousTest.adapter.activity, "No image found", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_type().equalsIgnoreCase("3")) {
                                    // A video item in a purchased course plays when it has a URL
                                    // or an id. Otherwise a locked item shows the trial prompt,
                                    // and an unlocked one plays under the same URL-or-id
                                    // condition, or shows the "No video found!" toast.
                                    if (previousTest.adapter.isPurchased.equalsIgnoreCase("1")) {
                                        if (!TextUtils.isEmpty(((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url()) || !TextUtils.isEmpty(((Lists) previousTest.adapter.data.getList().get(i - 1)).getId())) {
                                            // prepareForVideo needs the adapter's activity to be a
                                            // CourseActivity, because the cast throws
                                            // ClassCastException for any other host.
                                            Helper.prepareForVideo((CourseActivity) previousTest.adapter.activity);
                                            // playVideo receives the item together with its
                                            // zero-based index i - 1.
                                            CourseListAdapter2.playVideo(previousTest.adapter, (Lists) previousTest.adapter.data.getList().get(i - 1), i - 1);
                                        } else {
                                            Toast.makeText(previousTest.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (((Lists) previousTest.adapter.data.getList().get(i - 1)).getIs_locked().equalsIgnoreCase("1")) {
                                        SingleStudy singleStudy = previousTest.adapter.singleStudy;
                                        if (singleStudy != null) {
                                            singleStudy.try_it_now();
                                        }
                                    } else if (!TextUtils.isEmpty(((Lists) previousTest.adapter.data.getList().get(i - 1)).getFile_url()) || !TextUtils.isEmpty(((Lists) previousTest.adapter.data.getList().get(i - 1)).getId())) {
                                        Helper.prepareForVideo((CourseActivity) previousTest.adapter.activity);
                                        CourseListAdapter2.playVideo(previousTest.adapter, (Lists) previousTest.adapter.data.getList().get(i - 1), i - 1);
                                    } else {
                                        Toast.makeText(previousTest.adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }

                        }

                    } else {
                        Intent intent = new Intent(previousTest.adapter.activity, CourseActivity.class);
                        // An ExamPrepItem is built from the clicked item's child list and handed
                        // over through static Constants fields instead of the intent, so they are
                        // assigned before the activity is opened.
                        ExamPrepItem examPrepItem = new ExamPrepItem();
                        examPrepItem.setList(((Lists) list.get(i - 1)).getList());
                        intent.putExtra("frag_type", "examprep");
                        intent.putExtra("is_combo", previousTest.adapter.isCombo);
                        Constants.examPrepItem = examPrepItem;
                        Constants.courseData = previousTest.adapter.courseDetail;
                        intent.putExtra("content_type", previousTest.adapter.contentType);
                        // The title falls back to "Course" when the course detail is null.
                        intent.putExtra("title", previousTest.adapter.courseDetail.getData().getCourseDetail() != null ? previousTest.adapter.courseDetail.getData().getCourseDetail().getTitle() : "Course");
                        // The clicked item itself travels as a Serializable extra, so Lists has to
                        // be Serializable or the cast throws.
                        intent.putExtra("list", (Serializable) list.get(i - 1));
                        intent.putExtra("tile_id", previousTest.adapter.tileId);
                        intent.putExtra("tile_type", previousTest.adapter.tileType);
                        intent.putExtra("revert_api", previousTest.adapter.revertApi);
                        Helper.openActivity(intent, previousTest.adapter.activity);
                    }
                } else {
                    // For listType "1" or "2" the whole adapter data goes out through
                    // Constants.examPrepItem. The clicked item is sent as both "list_subject" and
                    // "list", and its count is sent under "test_type".
                    Intent intent = new Intent(previousTest.adapter.activity, CourseActivity.class);
                    Constants.examPrepItem = previousTest.adapter.data;
                    Constants.courseData = previousTest.adapter.courseDetail;
                    intent.putExtra("frag_type", "exampreplast");
                    intent.putExtra("is_combo", previousTest.adapter.isCombo);
                    intent.putExtra("list_subject", (Serializable) previousTest.adapter.data.getList().get(i - 1));
                    intent.putExtra("title", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getTitle());
                    intent.putExtra("content_type", previousTest.adapter.contentType);
                    intent.putExtra("test_type", ((Lists) previousTest.adapter.data.getList().get(i - 1)).getCount());
                    intent.putExtra("list", (Serializable) previousTest.adapter.data.getList().get(i - 1));
                    intent.putExtra("tile_id", previousTest.adapter.tileId);
                    intent.putExtra("tile_type", previousTest.adapter.tileType);
                    intent.putExtra("revert_api", previousTest.adapter.revertApi);
                    Helper.openActivity(intent, previousTest.adapter.activity);
                }
                // Nothing follows the switch, so return here has the same effect as break.
                return;
            }

        }
    }
}
