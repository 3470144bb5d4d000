/*
 * Covers the OMR tests list screen, whose two rows come from one template: an open Physics test
 * and a Chemistry test whose course is locked through prefs. Before each test the sync time is set
 * so both rows are current and the lock list is stored. After each test the sync time, the lock
 * list and the local results are cleared. The tests check the lock message and that a locally
 * stored attempt keeps a row attempted across reloads. They also cover practising a test whose
 * result date has passed, in a chosen language, and a section that lacks optional_que. The last
 * two reach a set's sheet by typing or scanning the set code.
 */
package com.elranex.android.qr_scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.ServerTest;
import com.elranex.android.table.TestTable;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.Started;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** The OMR tests screen: its list with a locked course, a listed quiz in the chosen language, and a scanned set code. */
@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest extends ServerTest {
    /**
     * Format slots are id, test name, course id and course name. The start date lies before the
     * synced time and the end and result dates after it, so each row is current and its result is
     * not out yet.
     */
    private static final String ROW = "{\"id\":\"%s\",\"testSeriesName\":\"%s\",\"courseId\":\"%s\",\"course_name\":\"%s\",\"startDate\":\"1600000000\","
            + "\"endDate\":\"4000000000\",\"resultDate\":\"4000000000\",\"state\":\"0\",\"is_open\":\"0\",\"submission_type\":\"0\",\"totalQuestions\":\"2\"}";

    @Before
    public void listAndLocks() throws Exception {
        // The server time an earlier reply synced, and the locked courses the course list stored.
        MakeMyExam.lastSyncTime = 1700000000000L;
        // The lock list names course 12, the Chemistry row, with the message its dialog shows.
        PrefsManager.getInstance().prefs.edit().putString("url_key", "[{\"id\":\"12\",\"lock_message\":\"Renew Chemistry to take its tests\"}]").commit();
        reply("course/get_omr_tests", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":[" + String.format(ROW, "41", "Quiz 1", "11", "Physics")
                + "," + String.format(ROW, "42", "Quiz 2", "12", "Chemistry") + "]}");
    }

    @After
    public void clearSync() {
        // The static sync time, the prefs entry and the results table outlive a test, so all three
        // are reset.
        MakeMyExam.lastSyncTime = 0;
        PrefsManager.getInstance().prefs.edit().remove("url_key").commit();
        UtkashRoom.getInstance(RuntimeEnvironment.getApplication()).execute("DELETE FROM TestTable");
    }

    /**
     * Builds the screen and waits for both rows; the one-slot array hands the list back to the
     * caller alongside the activity.
     */
    private QrScanActivity start(ViewGroup[] list) {
        QrScanActivity activity = Robolectric.buildActivity(QrScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class)).setup().get();
        list[0] = activity.findViewById(R.id.ongoingrecycler);
        await(() -> list[0].getChildCount() == 2);
        return activity;
    }

    @Test
    public void listsTestsAndALockedCourseShowsItsMessage() {
        ViewGroup[] list = new ViewGroup[1];
        start(list);
        View open = list[0].getChildAt(0), locked = list[0].getChildAt(1);
        assertEquals("Quiz 1", ((TextView) open.findViewById(R.id.study_item_titleTV)).getText().toString());
        assertEquals("ATTEMPT", ((TextView) open.findViewById(R.id.attemp)).getText().toString());
        assertEquals(View.GONE, open.findViewById(R.id.lock).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.lock).getVisibility());
        // The locked row shows the lock icon and a disabled attempt button, and its card click
        // shows the course's lock message.
        assertFalse(locked.findViewById(R.id.attemp).isEnabled());

        locked.findViewById(R.id.cardViewLayout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Renew Chemistry to take its tests", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void anUploadedSheetStaysAttemptedWhenTheListIsShownAgain() {
        // as after the OMR sheet's upload, before the server reports the attempt
        TestTable uploaded = new TestTable();
        // The stored result belongs to the current user and to test 41, the first row.
        uploaded.setUser_id(MakeMyExam.userId);
        uploaded.setTest_id("41");
        uploaded.setStatus("ATTEMPTED");
        UtkashRoom.getInstance(RuntimeEnvironment.getApplication()).getResultDao().insert(uploaded);
        ViewGroup[] list = new ViewGroup[1];
        start(list);
        // Starting twice shows that the local ATTEMPTED result still wins when the list is fetched
        // again, not only on the first load.
        start(list);
        assertEquals(View.GONE, list[0].getChildAt(0).findViewById(R.id.attemp).getVisibility());
        assertEquals("VIEW RESULT", ((TextView) list[0].getChildAt(0).findViewById(R.id.show_rank)).getText().toString());
    }

    @Test
    public void listedQuizStartsInTheChosenLanguage() throws Exception {
        // lang_id "1,2" offers two languages, and the id becomes 41 to match the listed test.
        reply("test/get_instructions", ScanQrCodeActivityTest.INSTRUCTIONS.replace("\"lang_id\":\"1\"", "\"lang_id\":\"1,2\"").replace("\"id\":\"31\"", "\"id\":\"41\""));
        // The Hindi list holds two questions against one in English, so the two languages can be
        // told apart.
        reply("test/get_test_data", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":{\"testBasic\":{\"id\":\"41\"},"
                + "\"questions\":[{\"id\":\"q1\"}],\"questionsHindi\":[{\"id\":\"q1\"},{\"id\":\"q2\"}]}}");
        // Once its result is out, a test can be practised as a quiz.
        reply("course/get_omr_tests", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":[" + String.format(ROW, "41", "Quiz 1", "11", "Physics")
                .replace("\"resultDate\":\"4000000000\"", "\"resultDate\":\"1600000000\"") + "," + String.format(ROW, "42", "Quiz 2", "12", "Chemistry") + "]}");
        ViewGroup[] list = new ViewGroup[1];
        QrScanActivity activity = start(list);
        // The practice button shows because the result date was moved back to the start date.
        View practice = list[0].getChildAt(0).findViewById(R.id.practice);
        assertEquals(View.VISIBLE, practice.getVisibility());
        practice.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.startQuizBtn) != null);
        JSONObject asked = new JSONObject(AppServer.lastBody("data_model/test/get_instructions"));
        assertEquals("41", asked.getString("test_id"));
        // The practice path asks for instructions without a set_id.
        assertFalse(asked.has("set_id"));

        Dialog info = ShadowDialog.getLatestDialog();
        TextView language = info.findViewById(R.id.languageSpinnerTV);
        assertEquals("English", language.getText().toString());
        language.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, menu.getMenu().size());
        // Item 1 is the second language; it shows as Hindi and is passed on as Lang 2.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals("Hindi", language.getText().toString());

        info.findViewById(R.id.startQuizBtn).performClick();
        // Start only gives this toast until the instructions checkbox is ticked.
        assertEquals("Please check following instructions.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) info.findViewById(R.id.check_box)).setChecked(true);
        info.findViewById(R.id.startQuizBtn).performClick();
        Intent test = awaitStarted(activity, TestBaseActivity.class.getName());
        assertEquals(2, test.getIntExtra("Lang", 0));
        assertEquals("41", test.getStringExtra("testseriesid"));
        assertEquals("11", test.getStringExtra("course_id"));
    }

    @Test
    public void aSectionWithoutOptionalQuestionsStillOpensTheQuizInstructions() throws Exception {
        // The Maths section comes without "optional_que".
        reply("test/get_instructions", ScanQrCodeActivityTest.INSTRUCTIONS.replaceFirst("\"optional_que\":\"0\",", "").replace("\"id\":\"31\"", "\"id\":\"41\""));
        reply("course/get_omr_tests", "{\"status\":\"true\",\"time\":\"1700000000\",\"data\":[" + String.format(ROW, "41", "Quiz 1", "11", "Physics")
                .replace("\"resultDate\":\"4000000000\"", "\"resultDate\":\"1600000000\"") + "," + String.format(ROW, "42", "Quiz 2", "12", "Chemistry") + "]}");
        ViewGroup[] list = new ViewGroup[1];
        start(list);
        list[0].getChildAt(0).findViewById(R.id.practice).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.startQuizBtn) != null);
        // The question count still reads 2 when a section lacks the field.
        assertEquals("2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.numQuesValueTV)).getText().toString());
    }

    @Test
    public void attemptAsksForTheSetCodeAndOpensThatSetsSheet() throws Exception {
        reply("test/get_instructions", ScanQrCodeActivityTest.INSTRUCTIONS.replace("\"id\":\"31\"", "\"id\":\"41\""));
        reply("test/get_test_data", ScanQrCodeActivityTest.TEST_DATA);
        ViewGroup[] list = new ViewGroup[1];
        QrScanActivity activity = start(list);
        // The first attempt dialog is cancelled to check that cancel closes it; a second one is
        // opened for the set code.
        list[0].getChildAt(0).findViewById(R.id.attemp).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cancelBtn).performClick();
        assertFalse(sheet.isShowing());

        list[0].getChildAt(0).findViewById(R.id.attemp).performClick();
        Intent omr = submitSetCodeAndStart(activity, ShadowDialog.getLatestDialog());
        JSONObject asked = new JSONObject(AppServer.lastBody("data_model/test/get_instructions"));
        assertEquals("41", asked.getString("test_id"));
        assertEquals("11", asked.getString("course_id"));
        // The typed set code goes with the test and course ids into the instructions request, and
        // on into the sheet's intent.
        assertEquals("AB123", asked.getString("set_id"));
        assertEquals("AB123", omr.getStringExtra("set_id"));
        assertEquals("41", omr.getStringExtra("testseriesid"));
        assertEquals("11", omr.getStringExtra("course_id"));
    }

    @Test
    public void scannedSetCodeOpensThatSetsTest() throws Exception {
        reply("test/get_instructions", ScanQrCodeActivityTest.INSTRUCTIONS);
        reply("test/get_test_data", ScanQrCodeActivityTest.TEST_DATA);
        ViewGroup[] list = new ViewGroup[1];
        QrScanActivity activity = start(list);
        activity.findViewById(R.id.scanQrCode).performClick();
        // The scanner is started for a result; its intent is read back and checked to target the
        // capture activity.
        Intent capture = Started.registered(shadowOf(activity).getNextStartedActivityForResult().intent);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // The scanner screen returns the code it read.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, new Intent(capture).putExtra("SCAN_RESULT", "AB123")).setup().get();
        // Idling the main looper lets the scanner act on its extra and set its result before that
        // result is handed back.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Delivers the scanner's result code and intent to the list screen as if the scanner had
        // returned.
        shadowOf(activity).receiveResult(capture, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("Scanned: AB123", ShadowToast.getTextOfLatestToast());

        Intent sheetTest = submitSetCodeAndStart(activity, ShadowDialog.getLatestDialog());
        JSONObject asked = new JSONObject(AppServer.lastBody("data_model/test/get_instructions"));
        assertEquals("AB123", asked.getString("set_id"));
        // The scanned path sends "FEEDS" as course_id and marks the sheet intent as direct; the
        // test id 31 comes from the unchanged instructions.
        assertEquals("FEEDS", asked.getString("course_id"));
        assertEquals("yes", sheetTest.getStringExtra("isDirect"));
        assertEquals("AB123", sheetTest.getStringExtra("set_id"));
        assertEquals("31", sheetTest.getStringExtra("testseriesid"));
        // The scanned set code also reaches the get_test_data request.
        assertEquals("AB123", new JSONObject(AppServer.lastBody("data_model/test/get_test_data")).getString("set_id"));
    }

    @Override
    protected Intent awaitStarted(Activity activity, String className) {
        Intent found = super.awaitStarted(activity, className);
        assertTrue(className + " not started", found != null);
        return found;
    }

    /** A four-letter code is refused; AB123 brings its instructions (Set A), whose Start opens the OMR test. */
    private Intent submitSetCodeAndStart(QrScanActivity activity, Dialog sheet) {
        // The refused code is tried first so its toast is checked before the valid submit.
        EditText code = sheet.findViewById(R.id.setCodeEt);
        code.setText("AB12");
        sheet.findViewById(R.id.submitBtn).performClick();
        assertEquals("Enter correct Set code", ShadowToast.getTextOfLatestToast());
        code.setText("AB123");
        sheet.findViewById(R.id.submitBtn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.startQuizBtn) != null);
        Dialog info = ShadowDialog.getLatestDialog();
        // For a set-code test, the language field shows the set name from the instructions.
        assertEquals("Set A", ((TextView) info.findViewById(R.id.languageSpinnerTV)).getText().toString());
        ((CheckBox) info.findViewById(R.id.check_box)).setChecked(true);
        info.findViewById(R.id.startQuizBtn).performClick();
        return awaitStarted(activity, QRTestactivity.class.getName());
    }
}
