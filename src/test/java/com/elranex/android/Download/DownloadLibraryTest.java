/*
 * Tests the download lists over the app's Room database: saved VideosDownload rows are inserted
 * directly, then the course's DownloadViewPagerActivity or home's DownloadActivity lists, plays
 * and deletes them. The running-download test sets VideoDownloadService's static fields to mark v3
 * as the download in progress, because the pause path reads them. Both the table and those statics
 * are shared process state, so they are reset around every test.
 */
package com.elranex.android.Download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.ServerTest;
import com.elranex.android.table.VideosDownload;
import com.elranex.android.Started;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** The saved lectures of a course, and all of them from home's Downloads: listed by name, one played offline, the selected ones deleted; a running one paused, resumed, cancelled. */
@RunWith(RobolectricTestRunner.class)
public class DownloadLibraryTest extends ServerTest {
    /**
     * The app's database instance; the tests read it back through its DAO to check what the
     * screens changed.
     */
    private UtkashRoom database;

    @Before
    public void savedLectures() throws Exception {
        database = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());
        // Rows left from an earlier test would change the row counts asserted below.
        database.execute("DELETE FROM VideosDownload");
        // open waits until this course has been stored for user 42.
        reply("course/get_my_courses", "{\"status\":\"true\",\"data\":[{\"id\":\"12\",\"title\":\"Physics\",\"mrp\":\"0\"}]}");
    }

    @After
    public void clear() {
        database.execute("DELETE FROM VideosDownload");
        // Resets the static download state the running-download test sets, so other tests start
        // with no download in progress.
        VideoDownloadService.isDownloading = false;
        VideoDownloadService.currentVideoId = VideoDownloadService.currentCourseId = VideoDownloadService.downloadingVideoId = "";
        VideoDownloadService.downloadAction = "";
    }

    /**
     * Builds the row from JSON with Gson, so fields are set under their serialized names,
     * including toal_downloadlocale. complete, status and percent set the row's state, while every
     * row is a video (is_audio 0) of user 42 in course "12#", with token "tk" plus its id.
     */
    private void save(String id, String name, String complete, String status, int percent) {
        database.videoDownloadDao().insert(new Gson().fromJson("{\"user_id\":\"42\",\"course_id\":\"12#\",\"video_id\":\"" + id
                + "\",\"is_audio\":\"0\",\"is_complete\":\"" + complete + "\",\"video_status\":\"" + status + "\",\"percentage\":" + percent
                + ",\"toal_downloadlocale\":500,\"video_history\":\"" + id + "\",\"video_name\":\"" + name + "\",\"video_token\":\"tk" + id
                + "\",\"mp4_download_url\":\"http://127.0.0.1:1/" + id + "\"}", VideosDownload.class));
    }

    /** As the course's download dialog opens it for a video download of course 12. */
    private DownloadViewPagerActivity open() {
        // courseid "12#" is the course that save writes on every row, and isaudio 0 selects
        // videos.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadViewPagerActivity.class)
                .putExtra("courseid", "12#").putExtra("isaudio", "0");
        DownloadViewPagerActivity activity = Robolectric.buildActivity(DownloadViewPagerActivity.class, intent).setup().get();
        // The course reply is stored asynchronously; the screen's data is in place once user 42
        // has courses.
        await(() -> database.getCourseStorage().hasCourses("42"));
        // the course sync the reply sets off runs on the serial background executor: let it finish
        boolean[] synced = {false};
        // The serial executor runs tasks in order, so this task runs only after the sync that was
        // queued before it.
        AsyncTask.execute(() -> synced[0] = true);
        await(() -> synced[0]);
        return activity;
    }

    /**
     * Each row is a ViewGroup whose columns are TextViews: column 1 holds the name, column 2 the
     * percent and status, and column 3 the delete control.
     */
    private TextView cell(RecyclerView list, int row, int column) {
        return (TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void listsTheCoursesLecturesPlaysOneAndDeletesTheSelected() {
        save("v1", "Lecture 1", "1", "Downloaded", 100);
        save("v2", "Lecture 2", "1", "Downloaded", 100);
        DownloadViewPagerActivity activity = open();
        // The list lives in the pager's video fragment.
        RecyclerView list = activity.videoFragment.recyclerView;
        assertEquals("Videos", activity.toolbarTitle.getText().toString());
        assertEquals(2, list.getChildCount());
        assertEquals("Lecture 2", cell(list, 1, 1).getText().toString());

        // Tapping a downloaded row opens DownloadVideoPlayer with that row's id and token.
        list.getChildAt(1).performClick();
        Intent play = Started.next(activity);
        assertEquals("com.elranex.android.Download.DownloadVideoPlayer", play.getComponent().getClassName());
        assertEquals("v2", play.getStringExtra("video_id"));
        assertEquals("tkv2", play.getStringExtra("token"));

        // Select all, then delete, asks for confirmation; after it both rows leave the list and
        // the table.
        activity.selectAllCheckBox.performClick();
        activity.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list empties only once the deletion completes, so the test waits.
        await(() -> list.getChildCount() == 0);
        assertEquals(0, list.getChildCount());
        assertTrue(database.videoDownloadDao().getVideoDownloads("42", "0").isEmpty());
    }

    @Test
    public void homeDownloadsListLecturesByNameAndDropTheDeleted() {
        save("v1", "Lecture 1", "1", "Downloaded", 100);
        save("v2", "Lecture 2", "1", "Downloaded", 100);
        save("v3", "Lecture 3", "1", "Downloaded", 100);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.downloadsTV).performClick();
        DownloadActivity library = Robolectric.buildActivity(DownloadActivity.class, Started.next(home)).setup().get();
        RecyclerView list = library.recyclerView;
        // Rows load asynchronously; three are expected, with Lecture 1 in row 0.
        await(() -> list.getChildCount() == 3);
        assertEquals("Lecture 1", cell(list, 0, 1).getText().toString());

        // all selected but Lecture 2, then deleted
        library.selectAllCheckBox.performClick();
        // With all selected, tapping row 1 clears only Lecture 2.
        list.getChildAt(1).performClick();
        library.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
        assertEquals("Lecture 2", cell(list, 0, 1).getText().toString());
        // Only Lecture 2's record remains among user 42's videos.
        assertEquals(1, database.videoDownloadDao().getVideoDownloads("42", "0").size());
    }

    @Test
    public void runningDownloadIsPausedResumedAndCancelled() {
        save("v3", "Lecture 3", "0", "Downloading Running", 40);
        save("v4", "Lecture 4", "0", "Downloading Pause", 30);
        DownloadViewPagerActivity activity = open();
        RecyclerView list = activity.videoFragment.recyclerView;
        // The status cell shows the percent before the status text.
        assertEquals("40% Downloading Running", cell(list, 0, 2).getText().toString());

        // While the service's static state shows no download, pausing is refused with a toast and
        // no action is set.
        cell(list, 0, 2).performClick();
        assertEquals("Only Downloading video is pause", ShadowToast.getTextOfLatestToast());
        assertEquals("", VideoDownloadService.downloadAction);

        // Marks v3 of course "12#" as the download in progress, which the pause tap checks.
        VideoDownloadService.isDownloading = true;
        VideoDownloadService.currentVideoId = VideoDownloadService.downloadingVideoId = "v3";
        VideoDownloadService.currentCourseId = "12#";
        cell(list, 0, 2).performClick();
        // The tap sets the service's static action to pause.
        assertEquals("pause", VideoDownloadService.downloadAction);

        // Tapping a paused row starts the service for it with resume_status set, marks the record
        // running and redraws its cell at the same 30%.
        cell(list, 1, 2).performClick();
        Intent resume = shadowOf(activity).getNextStartedService();
        assertEquals("v4", resume.getStringExtra("download_service_id"));
        assertTrue(resume.getBooleanExtra("resume_status", false));
        assertEquals("Downloading Running", database.videoDownloadDao().getVideoDownload("12#", "v4", "0", "0").getVideo_status());
        assertEquals("30% Downloading Running", cell(list, 1, 2).getText().toString());

        // Column 3 deletes that one download after confirmation, and the screen stays open with
        // one row left.
        cell(list, 1, 3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Video is deleted successfully..", ShadowToast.getTextOfLatestToast());
        assertNull(database.videoDownloadDao().getVideoDownload("12#", "v4", "0", "0"));
        assertEquals(1, list.getChildCount());
        assertFalse(activity.isFinishing());
    }
}
