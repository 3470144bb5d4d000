/*
 * Before each test one pending OMR sheet is stored in the Room database, and opening the OMR list
 * screen submits it. With a user in prefs the sheet is uploaded under the folder named by
 * app.s3.dir and its local file removed. The test then finds no sheet left, the test marked
 * ATTEMPTED and the list requested again. Without the user the sheet goes to save_test instead,
 * and the reply's time, when present, sets the sync time. A reply without a time still clears the
 * sheet. Cleanup resets what outlives a test.
 */
package com.elranex.android.qr_scan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.ServerTest;
import com.elranex.android.table.OmrSubmitTable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** A filled bubble sheet left waiting: on the OMR screen it goes to S3 (or, failing that, to save_test). */
@RunWith(RobolectricTestRunner.class)
public class OmrSubmitTest extends ServerTest {
    private UtkashRoom database;

    @Before
    public void pendingSheet() throws Exception {
        // Points uploads at a fresh folder so the test can read the uploaded file back from disk.
        System.setProperty("app.s3.dir", folder.newFolder("s3").getPath());
        // The list reply is a failure, so the list stays empty and only the pending sheet matters.
        reply("course/get_omr_tests", "{\"status\":\"false\",\"message\":\"No tests\"}");
        database = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());
        OmrSubmitTable sheet = new OmrSubmitTable();
        sheet.setUserId("42");
        sheet.setTestseriesid("31");
        sheet.setCourse_id("11");
        sheet.setFilename("U42_T31_C11.json");
        // This response is what reaches both the uploaded body and the save_test body; q1's answer
        // "2" is checked on the save_test path.
        sheet.setFinalResponse("{\"test_id\":\"31\",\"set_id\":\"AB123\",\"question_dump\":[{\"question_id\":\"q1\",\"answer\":\"2\"},{\"question_id\":\"q2\",\"answer\":\"\"}]}");
        database.insert(sheet);
    }

    @After
    public void clear() {
        // The property, the shared database rows and the static sync time all outlive a test, so
        // each is reset here.
        System.clearProperty("app.s3.dir");
        database.getOmrDao().deleteAll();
        database.execute("DELETE FROM TestTable");
        MakeMyExam.lastSyncTime = 0;
    }

    private QrScanActivity start() {
        return Robolectric.buildActivity(QrScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class)).setup().get();
    }

    @Test
    public void sheetGoesToS3AndTheTestCountsAsAttempted() throws Exception {
        QrScanActivity activity = start();
        await(() -> "OMR test submitted successfully!".equals(ShadowToast.getTextOfLatestToast()));
        // The file the sheet was written to for the upload is gone.
        assertFalse(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "APP_QRTEST/42/U42_T31_C11.json").exists());
        // The upload lands under a fixed prefix with the sheet's own filename.
        File uploaded = new File(System.getProperty("app.s3.dir"), "app-production-test/result_json_prod/U42_T31_C11.json");
        JSONObject sent = new JSONObject(Files.readString(uploaded.toPath()));
        // The uploaded JSON wraps the sheet, with the user id in a header and the stored response,
        // both questions included, in a body.
        assertEquals("42", sent.getJSONObject("header").getString("Userid"));
        assertEquals("AB123", sent.getJSONObject("body").getString("set_id"));
        assertEquals(2, sent.getJSONObject("body").getJSONArray("question_dump").length());
        assertFalse(database.getOmrDao().hasOmrToSubmit());
        assertEquals("ATTEMPTED", database.getResultDao().getResult("31", "42").getStatus());
        // The list is asked for again.
        await(() -> AppServer.requests.stream().filter(r -> r.startsWith("data_model/course/get_omr_tests")).count() == 2);
        assertEquals(2, AppServer.requests.stream().filter(r -> r.startsWith("data_model/course/get_omr_tests")).count());
    }

    @Test
    public void withoutTheUserTheSheetGoesToSaveTest() throws Exception {
        reply("test/save_test", "{\"status\":\"true\",\"time\":\"1700000000\",\"message\":\"saved\"}");
        // Removing the stored user sends the sheet down the save_test path.
        PrefsManager.getInstance().prefs.edit().remove("user").commit();
        start();
        await(() -> "Old Omr Test submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Old Omr Test submitted successfully", ShadowToast.getTextOfLatestToast());
        JSONObject body = new JSONObject(AppServer.lastBody("data_model/test/save_test"));
        assertEquals("31", body.getString("test_id"));
        assertEquals("2", body.getJSONArray("question_dump").getJSONObject(0).getString("answer"));
        assertFalse(database.getOmrDao().hasOmrToSubmit());
        // The reply's time in seconds, multiplied by 1000, is the lowest sync time accepted here.
        assertTrue(MakeMyExam.lastSyncTime >= 1700000000000L);
    }

    @Test
    public void aSaveReplyWithoutATimeStillClearsTheSheet() throws Exception {
        // Unlike the test above, this reply has no time field, to show the sheet is still removed.
        reply("test/save_test", "{\"status\":\"true\",\"message\":\"saved\"}");
        PrefsManager.getInstance().prefs.edit().remove("user").commit();
        start();
        await(() -> "Old Omr Test submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(database.getOmrDao().hasOmrToSubmit());
    }
}
