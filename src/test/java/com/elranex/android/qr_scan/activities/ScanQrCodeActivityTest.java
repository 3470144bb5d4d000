/*
 * Drives the QR scan screen through the home menu and feeds it scanned text carrying `testtype`,
 * `fieldid` and `setid`. The fake server's replies are set before each launch. The test then reads
 * back what the screen sent, checking that `fieldid` goes out as `test_id` and `setid` as
 * `set_id`. An unknown code shows the server's message in an alert. A known code opens a start
 * popup naming the test and its set, then launches the bubble-sheet screen, where answer taps
 * update the answered count.
 */
package com.elranex.android.qr_scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.home.ServerTest;
import com.elranex.android.Started;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/** A scanned test code: the OMR test it names, its instructions with the set, then the bubble sheet. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeActivityTest extends ServerTest {
    /**
     * Instructions reply for test 31. It carries two sets, `AB123` titled Set A and `CD456` titled
     * Set B, so the popup must pick the title matching the scanned `setid`. Both the test total
     * and the two sections' counts (1 + 1) come to 2, so the popup's question count is 2 either
     * way.
     */
    static final String INSTRUCTIONS = "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"testBasic\":{\"id\":\"31\",\"testSeriesName\":\"OMR 3\","
            + "\"lang_id\":\"1\",\"timeInMins\":\"30\",\"description\":\"\",\"totalQuestions\":\"2\",\"startDate\":\"0\",\"endDate\":\"4000000000\"},"
            + "\"testSections\":[{\"name\":\"Maths\",\"sectionPart\":\"A\",\"totalQuestions\":\"1\",\"optional_que\":\"0\",\"marksPerQuestion\":\"2\",\"negativeMarks\":\"0\",\"sectionTiming\":\"15\"},"
            + "{\"name\":\"Physics\",\"sectionPart\":\"B\",\"totalQuestions\":\"1\",\"optional_que\":\"0\",\"marksPerQuestion\":\"2\",\"negativeMarks\":\"0\",\"sectionTiming\":\"15\"}],"
            + "\"testSets\":[{\"code\":\"AB123\",\"title\":\"Set A\"},{\"code\":\"CD456\",\"title\":\"Set B\"}]}}";
    /**
     * Test data reply whose `omr_options` of 4 reaches the sheet as an extra, and whose two
     * questions make the sheet start at "Not answered: 2".
     */
    static final String TEST_DATA = "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"testBasic\":{\"id\":\"31\",\"testSeriesName\":\"OMR 3\",\"timeInMins\":\"30\",\"omr_options\":\"4\"},"
            + "\"questions\":[{\"id\":\"q1\",\"question\":\"1\"},{\"id\":\"q2\",\"question\":\"2\"}]}}";

    @Test
    public void scannedCodeOpensItsTestWithTheSet() throws Exception {
        // Opens the scanner by tapping through the home menu and keeps the intent that launched
        // it. Later launches copy this intent so they carry the same extras, with the scan result
        // added.
        Intent scanner = startFromHome(ScanQrCodeActivity.class, R.id.menuIV, R.id.scanQrTV);
        // A code the server does not know: its message shows, and OK goes back to scanning.
        reply("course/get_omr_tests", "{\"status\":\"false\",\"message\":\"Invalid QR code\"}");
        // `fieldid` 99 does not match any test the server accepts. The failure reply above makes
        // the screen show the server's message.
        Robolectric.buildActivity(ScanQrCodeActivity.class, new Intent(scanner)
                .putExtra("SCAN_RESULT", "https://online.learning.example/?testtype=3&fieldid=99&setid=ZZ999")).setup();
        // the wait dialog is an AlertDialog too: wait for the one after it
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        AlertDialog invalid = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invalid QR code", shadowOf(invalid).getMessage().toString());
        // The `fieldid` query parameter of the scanned link is what goes to the server as
        // `test_id`.
        assertEquals("99", new JSONObject(AppServer.lastBody("data_model/course/get_omr_tests")).getString("test_id"));
        // Pressing OK must close the alert before the valid code is tried, so the next wait finds
        // the start popup and not this alert.
        invalid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !invalid.isShowing());
        assertFalse(invalid.isShowing());

        // The list holds tests 31 and 32. The popup title "OMR 3" shows that the entry whose id
        // matches `fieldid` 31 was used.
        reply("course/get_omr_tests", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":["
                + "{\"id\":\"31\",\"testSeriesName\":\"OMR 3\",\"courseId\":\"11\",\"startDate\":\"0\",\"endDate\":\"0\",\"resultDate\":\"\",\"state\":\"0\",\"submission_type\":\"0\",\"totalQuestions\":\"2\"},"
                + "{\"id\":\"32\",\"testSeriesName\":\"OMR 4\",\"courseId\":\"11\",\"startDate\":\"0\",\"endDate\":\"0\",\"resultDate\":\"\",\"state\":\"0\",\"submission_type\":\"0\",\"totalQuestions\":\"2\"}]}");
        reply("test/get_instructions", INSTRUCTIONS);
        reply("test/get_test_data", TEST_DATA);
        // The scanner hands the code's text in as SCAN_RESULT.
        Intent scan = new Intent(scanner).putExtra("SCAN_RESULT", "https://online.learning.example/?testtype=3&fieldid=31&setid=AB123");
        ScanQrCodeActivity activity = Robolectric.buildActivity(ScanQrCodeActivity.class, scan).setup().get();
        // Waits for the start popup, recognised by its start button, because the lookups finish
        // after `setup()` returns.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.startQuizBtn) != null);

        assertEquals("31", new JSONObject(AppServer.lastBody("data_model/course/get_omr_tests")).getString("test_id"));
        JSONObject asked = new JSONObject(AppServer.lastBody("data_model/test/get_instructions"));
        // `setid` from the link is passed on as `set_id`, and `testtype` as `testType`.
        assertEquals("AB123", asked.getString("set_id"));
        assertEquals("3", asked.getString("testType"));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("OMR 3", ((TextView) popup.findViewById(R.id.quizTitleTV)).getText().toString());
        assertEquals("Your Set", ((TextView) popup.findViewById(R.id.txtLanguage)).getText().toString());
        // The set title is looked up by code: `AB123` gives "Set A", not the other set's title.
        assertEquals("Set A", ((TextView) popup.findViewById(R.id.languageSpinnerTV)).getText().toString());
        assertEquals("2", ((TextView) popup.findViewById(R.id.numQuesValueTV)).getText().toString());

        ((CheckBox) popup.findViewById(R.id.check_box)).setChecked(true);
        // Start fetches the test data for the same set and finishes the scanner, so the wait is on
        // `isFinishing`.
        popup.findViewById(R.id.startQuizBtn).performClick();
        await(activity::isFinishing);
        assertEquals("AB123", new JSONObject(AppServer.lastBody("data_model/test/get_test_data")).getString("set_id"));
        Intent sheet = Started.next(activity);
        assertEquals(QRTestactivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("AB123", sheet.getStringExtra("set_id"));
        // The `omr_options` value from the test data reply reaches the sheet as a string extra.
        assertEquals("4", sheet.getStringExtra("omr_options"));

        QRTestactivity test = Robolectric.buildActivity(QRTestactivity.class, sheet).setup().get();
        assertEquals("OMR 3", test.binding.testName.getText().toString());
        assertEquals("Answered: 0  Not answered: 2", test.binding.summaryText.getText().toString());
        // The 30-minute limit reads 00:30:00 at the start. The prefix check allows for the seconds
        // already counted, e.g. 00:29:59.
        assertTrue(test.binding.timerText.getText().toString().startsWith("00:29:5"));
        // Option A answers the first question; a second tap takes the answer back.
        View optionA = test.binding.optionsRecycler.getChildAt(0).findViewById(R.id.tv1);
        // A tap on the first row's option A marks question 1, moving one question from not
        // answered to answered. Tapping it again restores 0 and 2.
        optionA.performClick();
        assertEquals("Answered: 1  Not answered: 1", test.binding.summaryText.getText().toString());
        optionA.performClick();
        assertEquals("Answered: 0  Not answered: 2", test.binding.summaryText.getText().toString());
    }

    @Test
    public void aSectionWithoutOptionalQuestionsStillOpensTheStartPopup() throws Exception {
        reply("course/get_omr_tests", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":["
                + "{\"id\":\"31\",\"testSeriesName\":\"OMR 3\",\"courseId\":\"11\",\"startDate\":\"0\",\"endDate\":\"0\",\"resultDate\":\"\",\"state\":\"0\",\"submission_type\":\"0\",\"totalQuestions\":\"2\"}]}");
        // The Maths section comes without "optional_que".
        reply("test/get_instructions", INSTRUCTIONS.replaceFirst("\"optional_que\":\"0\",", ""));
        // Launches straight from the application context without the home path. Only the scan
        // result extra is needed to reach the popup.
        Robolectric.buildActivity(ScanQrCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanQrCodeActivity.class)
                .putExtra("SCAN_RESULT", "https://online.learning.example/?testtype=3&fieldid=31&setid=AB123")).setup();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.startQuizBtn) != null);
        // With `optional_que` missing from one section, the count still comes out as 2.
        assertEquals("2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.numQuesValueTV)).getText().toString());
    }
}
