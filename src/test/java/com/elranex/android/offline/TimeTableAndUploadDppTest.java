/*
 * Drives the offline dashboard under Robolectric from a picked timetable day to a retried DPP
 * photo upload. Saved preferences and canned replies feed the timetable, and the day picked in the
 * fragment loads one class row. That row opens its DPP file and the upload screen, which takes a
 * camera thumbnail and posts it. The first reply fails and its message shows in the page row; a
 * re-upload after the reply is switched to success shows the success text. Each reply must be set
 * before the click that sends its request.
 */
package com.elranex.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elranex.android.R;
import com.elranex.android.offline.ui.home.TodayTimeTableFragment;
import com.elranex.android.offline.ui.upload_dpp.UploadDppActivity;
import com.elranex.android.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimeTableAndUploadDppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aDayOfTheTimetableOpensItsDppAndUploadsPhotosWithRetry() throws Exception {
        // These three values come back in the upload body as mobile, reg_no and bid, so changing
        // one means changing the expected prefix below.
        for (String[] pref : new String[][]{{"batch_id", "5"}, {"reg_number", "R1"}, {"mobile", "9000000001"}}) {
            AppUtils.savePreference(app, pref[0], pref[1]);
        }
        OfflineServer.reply("profile-update.php", "{\"status\":\"true\",\"profile\":{\"sStatus\":\"active\"}}");
        // One course holding one class gives exactly one timetable row; its class_id and subject
        // reach the upload body.
        OfflineServer.replyAt("api/users/get-timetable-by-batch", "{\"status\":true,\"message\":\"ok\",\"data\":[{\"course_name\":\"NEET\","
                + "\"venue\":\"Hall 2\",\"dpp_url\":\"https://files.example/dpp-12.pdf\",\"classes\":[{\"subject\":\"Physics\",\"stime\":\"09:00\",\"etime\":\"10:00\",\"class_id\":\"77\"}]}]}");
        DashboardActivityOffline activity = Robolectric.buildActivity(DashboardActivityOffline.class, new Intent(app, DashboardActivityOffline.class)).setup().get();

        activity.findViewById(R.id.timeTableLayout).performClick();
        activity.findViewById(R.id.textViewSelectDateTodayTimeTableFragment).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so index 3 becomes 04 in both the stored yyyy-MM-dd
        // date and the dd-MM-yyyy label checked below.
        picker.updateDate(2024, 3, 12);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ViewGroup days = activity.findViewById(R.id.recyclerViewTodayTimeTableFragment);
        // Waiting on both the stored date and the row count makes sure the reply for the picked
        // day filled the list, not an earlier load.
        OfflineServer.await(() -> TodayTimeTableFragment.date.equals("2024-04-12") && days.getChildCount() == 1);
        assertEquals("12-04-2024", ((TextView) activity.findViewById(R.id.textViewSelectDateTodayTimeTableFragment)).getText().toString());

        days.getChildAt(0).findViewById(R.id.linearLayoutViewDPPTodayTimeTable).performClick();
        // The DPP button starts an intent whose data is the course's dpp_url.
        assertEquals("https://files.example/dpp-12.pdf", Started.next(activity).getDataString());

        days.getChildAt(0).findViewById(R.id.linearLayoutUploadBtnTodayTimeTable).performClick();
        Intent upload = Started.next(activity);
        assertEquals(UploadDppActivity.class.getName(), upload.getComponent().getClassName());

        // Granting the permission and registering an activity for the capture action give the
        // capture click both the permission and a target it can resolve.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.example";
        camera.activityInfo.name = "camera.example.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        UploadDppActivity dpp = Robolectric.buildActivity(UploadDppActivity.class, upload).setup().get();
        // The first upload reply fails, so the row shows the server's message before the retry is
        // tried.
        OfflineServer.reply("upload-notes.php", "{\"status\":false,\"message\":\"Server busy\"}");
        dpp.findViewById(R.id.linearLayoutCaptureImageDpp).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Started.next(dpp).getAction());
        // the camera app hands back its thumbnail
        dpp.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));

        ViewGroup pages = dpp.findViewById(R.id.recyclerViewUploadDppActivity);
        OfflineServer.await(() -> pages.getChildCount() == 1 && text(pages).equals("Server busy"));
        String sent = OfflineServer.sent("upload-notes.php");
        // The body is form-encoded, and the image part in the middle depends on the bitmap, so
        // only its start and end are checked. tt_date carries the picked day and page_no 1 the
        // first page.
        assertTrue(sent, sent.startsWith("mobile=9000000001&reg_no=R1&bid=5&class_id=77&page_no=1&image=") && sent.endsWith("&tt_date=2024-04-12&subject=Physics"));

        // Switching the reply before the re-upload tap makes the retry the call that succeeds.
        OfflineServer.reply("upload-notes.php", "{\"status\":true,\"message\":\"ok\"}");
        pages.getChildAt(0).findViewById(R.id.textViewReUploadedUploadNotesActivity).performClick();
        OfflineServer.await(() -> text(pages).equals("Successfully Uploaded"));
        assertEquals("Successfully Uploaded", text(pages));
    }

    /**
     * Reads the status text of the first page row, the only row this test creates.
     */
    private static String text(ViewGroup pages) {
        return ((TextView) pages.getChildAt(0).findViewById(R.id.textViewSuccessfullyUploadedUploadNotesActivity)).getText().toString();
    }
}
