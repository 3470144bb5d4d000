/*
 * Walks the home tiles of DashboardActivityOffline in one test. For each tile it queues a reply
 * with OfflineServer, checks the form body sent, what the screen shows and any activity started,
 * then presses Back. The helpers share the activity field: tap clicks a tile and settles pending
 * requests, back checks that home is showing again, and screen collects the text of every shown
 * TextView so a check can match any label. Several steps leave a screen before its reply arrives
 * and settle only afterwards, so the late reply must be dropped without error. A second test
 * checks the empty state of the upcoming exams list.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.elranex.android.R;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DashboardActivityOffline activity;

    @Test
    public void eachTileOpensItsScreenAndBackReturnsHome() throws Exception {
        // Only the preferences these screens read are stored; support_number is the number the
        // contact screen must show.
        for (String[] pref : new String[][]{{"batch_id", "5"}, {"batch_name", "NEET Morning"}, {"reg_number", "R1"}, {"mobile", "9000000001"}, {"support_number", "0291-400400"}}) {
            AppUtils.savePreference(app, pref[0], pref[1]);
        }
        OfflineServer.reply("profile-update.php", "{\"status\":\"true\",\"profile\":{\"sStatus\":\"active\"}}");
        OfflineServer.reply("payment-history.php", "{\"status\":true,\"message\":\"ok\",\"total_fee\":\"50000\",\"paid_fee\":\"30000\",\"due_fee\":\"20000\","
                + "\"data\":[{\"receipt_date\":\"2024-04-01\",\"receipt_amount\":\"30000\"}]}");
        OfflineServer.reply("app-faqs.php", "{\"status\":true,\"message\":\"ok\",\"data\":{\"guideline\":\"<b>Carry your ID card</b>\"}}");
        OfflineServer.reply("support.php", "{\"status\":true,\"message\":\"ok\",\"data\":[],\"chat_with_us\":false,\"webview_url\":\"https://support.example/ceo\"}");
        activity = Robolectric.buildActivity(DashboardActivityOffline.class, new Intent(app, DashboardActivityOffline.class)).setup().get();

        tap(R.id.paymentHistory);
        OfflineServer.await(() -> screen().contains("Paid Fee : ₹30000"));
        // The screen text is the failure message, so a failed check shows what was on screen.
        assertTrue(screen(), screen().contains("Total Fee : ₹50000") && screen().contains("Due Fee : ₹20000"));
        assertEquals("mobile=9000000001&reg_no=R1&bid=5", OfflineServer.sent("payment-history.php"));
        back();

        // Two previous exams, the second with empty answer counts and no marks fields, and one
        // upcoming exam with stu_status 0.
        OfflineServer.reply("exam-details.php", "{\"status\":true,\"message\":\"ok\",\"pexam_details\":[{\"exam_id\":\"8\",\"exam_name\":\"Mock 1\",\"correct_ans\":\"40\","
                + "\"wrong_ans\":\"10\",\"correct_ans_marks\":\"160\",\"wrong_ans_marks\":\"-10\",\"total_question\":\"60\",\"total_marks\":\"150\",\"rank\":\"3\","
                + "\"subject_wise_marks\":\"Physics 50,Chemistry 100\",\"answer_sheet_url\":\"https://files.example/mock1.pdf\"},"
                + "{\"exam_id\":\"7\",\"exam_name\":\"Mock 0\",\"correct_ans\":\"\",\"wrong_ans\":\"\",\"total_question\":\"60\",\"rank\":\"9\"}],"
                + "\"upexam_details\":[{\"id\":\"9\",\"exam_name\":\"Mock 2\",\"exam_date\":\"2024-05-01\",\"exam_location\":\"Hall 2\",\"stu_status\":0}]}");
        OfflineServer.reply("stu-examstatus.php", "{\"status\":true,\"message\":\"Saved\"}");
        tap(R.id.testDetailsLayout);
        ViewGroup previous = activity.findViewById(R.id.recyclerViewPreviousExamDetailsFragment);
        // Rows are added after the reply, so the test waits for both.
        OfflineServer.await(() -> previous.getChildCount() == 2);
        assertEquals("Mock 1", ((TextView) previous.getChildAt(0).findViewById(R.id.textViewPreviousExamDetailsName)).getText().toString());
        // an exam with no subject marks and no answer counts still shows its row
        assertEquals("N/A", ((TextView) previous.getChildAt(1).findViewById(R.id.textViewCorrectAnsPreviousExamDetails)).getText().toString());
        // The answer-sheet link must start an activity on the exam's answer_sheet_url.
        previous.getChildAt(0).findViewById(R.id.textViewDownloadAnswerSheetPreviousExamDetails).performClick();
        assertEquals("https://files.example/mock1.pdf", Started.next(activity).getDataString());
        activity.findViewById(R.id.textViewUpcomingExamDetailsFragment).performClick();
        ViewGroup upcoming = activity.findViewById(R.id.recyclerViewUpcomingExamDetailsFragment);
        OfflineServer.await(() -> upcoming.getChildCount() == 1);
        // Attending opens a confirmation dialog; button1, its positive button, sends st_reply=Yes.
        upcoming.getChildAt(0).findViewById(R.id.examAttend).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        // the answer is sent, then the upcoming exams are asked for again
        OfflineServer.await(() -> OfflineServer.sent("stu-examstatus.php") != null && AppServer.requests.get(AppServer.requests.size() - 1).contains("exam-details-upcoming"));
        // exam_id 9 is the id of the upcoming entry.
        assertEquals("reg_number=R1&exam_id=9&st_reply=Yes", OfflineServer.sent("stu-examstatus.php"));
        // Lets the reload of the upcoming exams finish before the next tap.
        OfflineServer.settle();
        // an answer whose reply comes after Back: the reply is dropped
        upcoming.getChildAt(0).findViewById(R.id.examAttend).performClick();
        // Idling runs the click, so the dialog is showing before its negative button, button2, is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button2).performClick();
        // the tap reaches the listener as a message: run it alone, so the reply comes only after Back
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Back leaves the exam screen while the request is still pending; settle then delivers the
        // reply to a screen that is gone.
        back();
        OfflineServer.settle();

        OfflineServer.reply("upload-admit-card.php", "{\"status\":\"true\",\"message\":\"ok\",\"data\":[{\"admit_card_url\":\"https://files.example/admit-R1.jpg\","
                + "\"reg_no\":\"R1\",\"roll_number\":\"4471\",\"submit_date\":\"2024-04-02 10:00:00\"}]}");
        tap(R.id.admitCardLayout);
        ViewGroup cards = activity.findViewById(R.id.admitRecyclerView);
        OfflineServer.await(() -> cards.getChildCount() == 1);
        assertEquals("query=get-admit-card&reg_no=R1", OfflineServer.sent("upload-admit-card.php"));
        // The row shows the reply's roll_number.
        assertEquals("4471", ((TextView) cards.getChildAt(0).findViewById(R.id.snoRollNo)).getText().toString());
        cards.getChildAt(0).findViewById(R.id.viewTxt).performClick();
        // View opens the admit card image, passing its URL in the imageSrc extra.
        assertEquals("https://files.example/admit-R1.jpg", Started.next(activity).getStringExtra("imageSrc"));
        back();

        tap(R.id.contactUsLayout);
        // The contact screen shows support_number from the preferences.
        assertTrue(screen().contains("0291-400400"));
        back();

        tap(R.id.helpDeskLayout);
        // The guideline text from the reply must appear on the help desk screen.
        OfflineServer.await(() -> screen().contains("Carry your ID card"));
        assertEquals("query=student-guideline&mobile=9000000001&reg_no=R1&bid=5", OfflineServer.sent("app-faqs.php"));
        back();

        tap(R.id.messageToLayout);
        WebView support = activity.findViewById(R.id.webView);
        // The support tile loads the reply's webview_url into the web view.
        OfflineServer.await(() -> "https://support.example/ceo".equals(shadowOf(support).getLastLoadedUrl()));
        // the HTTPS page runs no plain-HTTP script or frame
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, support.getSettings().getMixedContentMode());
        assertTrue(screen().contains("Message to CEO"));
        back();

        tap(R.id.holidayLayout);
        assertTrue(screen().contains("Holiday"));
        // No reply is queued for the holiday tile; its page address is fixed.
        assertEquals("https://publications.school.example/offline-student/assets/images/student-holiday.pdf", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        back();

        // no tile names the T-shirt booking: it is a destination of the dashboard's graph
        OfflineServer.reply("tshirt-size.php", "{\"status\":true,\"message\":\"Size booked\"}");
        // navigate opens the booking screen directly; its size option at index 2 is sent as
        // tsize=M%2F38, with the slash URL-encoded.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_book_t_shirt);
        ((ViewGroup) activity.findViewById(R.id.sizeLayout)).getChildAt(2).performClick();
        activity.findViewById(R.id.submitBtn).performClick();
        // The reply's message must show as the latest toast.
        OfflineServer.await(() -> "Size booked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("reg_num=R1&tsize=M%2F38&mobile=9000000001", OfflineServer.sent("tshirt-size.php"));
        back();

        // screens left before their reply comes: the reply is dropped
        OfflineServer.reply("app-faqs.php", "{\"status\":false,\"message\":\"No guideline yet\"}");
        // Both replies are failures. For each tile, Back runs before settle, so the reply reaches
        // a closed screen, and the loop finishing shows it was dropped without a crash.
        OfflineServer.reply("support.php", "{\"status\":false,\"message\":\"Closed\"}");
        for (int tile : new int[]{R.id.helpDeskLayout, R.id.messageToLayout}) {
            activity.findViewById(tile).performClick();
            back();
            OfflineServer.settle();
        }

        tap(R.id.feedbackLayout);
        ((EditText) activity.findViewById(R.id.editTextFeedback)).setText("More doubt classes please");
        activity.findViewById(R.id.buttonSubmitFeedback).performClick();
        // Submitting starts an intent whose EXTRA_INTENT is the mail. Its text is the feedback, a
        // blank line, then the registration number and the batch from the preferences.
        Intent mail = Started.next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("More doubt classes please\n\nRegistration Number: R1\nBatch: NEET Morning", mail.getStringExtra(Intent.EXTRA_TEXT));
        back();
    }

    @Test
    public void aReplyWithoutUpcomingExamsShowsTheEmptyText() throws Exception {
        OfflineServer.reply("profile-update.php", "{\"status\":\"true\",\"profile\":{\"sStatus\":\"active\"}}");
        // The reply has previous exams but no upcoming list, so the upcoming tab must show its
        // empty text and hide the list.
        OfflineServer.reply("exam-details.php", "{\"status\":true,\"message\":\"ok\",\"pexam_details\":[{\"exam_id\":\"7\",\"exam_name\":\"Mock 0\",\"total_question\":\"60\"}]}");
        activity = Robolectric.buildActivity(DashboardActivityOffline.class, new Intent(app, DashboardActivityOffline.class)).setup().get();
        tap(R.id.testDetailsLayout);
        activity.findViewById(R.id.textViewUpcomingExamDetailsFragment).performClick();
        OfflineServer.settle();
        assertTrue(activity.findViewById(R.id.textViewEmptyExamDetailsFragment).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewUpcomingExamDetailsFragment).getVisibility());
    }

    /**
     * Settles after the click, so the screen has its reply before the step continues.
     */
    private void tap(int tile) {
        activity.findViewById(tile).performClick();
        OfflineServer.settle();
    }

    /**
     * Every screen must lead back to home on a single Back: the toolbar visible and the timetable
     * tile shown.
     */
    private void back() {
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertTrue(activity.findViewById(R.id.timeTableLayout).isShown());
    }

    /**
     * Built again on each call, one line per shown TextView in depth-first order, so polling
     * always sees the current text.
     */
    private String screen() {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is true only when the view and all its ancestors are visible, so text on hidden
        // screens is left out.
        if (view.isShown() && view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
