/*
 * Tests the video download service from start to finish. startIntent builds a course item whose
 * file_url points at the local test server and lets CourseListAdapter2 start the service. It then
 * registers a local-broadcast receiver that appends each "result" extra to results, and returns
 * the intent the activity started. run creates the service with that intent, calls onHandleIntent
 * directly on the test thread, then idles the main looper so the queued broadcasts reach the
 * receiver. The cases cover a served 20000-byte file, a path the server has no file for, and a
 * pause that arrives while a download waits behind a blocked handler.
 */
package com.elranex.android.DownloadServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.VideosDownload;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.courses.click.CourseListAdapter2;

/** A course video handed to the download service lands in .Videos with its row marked complete. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadServiceTest extends LoginTestBase {
    /**
     * Broadcast "result" codes in arrival order. JUnit makes a new instance for each test method,
     * so the list starts empty in every test.
     */
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        // The user id "7" is one of the keys the row lookups below use, so it is set before the
        // service writes its row.
        MakeMyExam.userId = "7";
    }

    private Intent startIntent(String path) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL is built from the port the test base's server listens on. Test one writes
        // media/v55.json under folder and asks for media/v55, and the downloaded length of 20000
        // matches that file.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
        // Only id, title and file_url are set. The id "v55" becomes both the file name v55.mp4 and
        // a key of the stored row.
        Lists item = new Gson().fromJson("{\"id\":\"v55\",\"title\":\"Lecture 1\",\"file_url\":\"" + url + "\"}", Lists.class);
        // "12#" is the course key that the DAO lookups below use again.
        CourseListAdapter2.startDownloadService(activity, item, "12#");
        // The receiver is registered before run handles the intent, so every result the service
        // broadcasts while handling it is recorded.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without a "result" extra is recorded as 0.
                results.add(intent.getIntExtra("result", 0));
            }
        }, new IntentFilter("video_download_service_receiver"));
        // Robolectric records the started service instead of running it, so run has to create and
        // drive the service itself.
        return shadowOf(activity).getNextStartedService();
    }

    private VideoDownloadService run(Intent intent) throws Exception {
        // create() runs onCreate, so the service is set up before onHandleIntent is called on it
        // directly.
        VideoDownloadService service = Robolectric.buildService(VideoDownloadService.class, intent).create().get();
        service.onHandleIntent(intent);
        // LocalBroadcastManager delivers through a main-thread handler. Without this idle, results
        // would still be empty when the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void downloadsTheFileAndMarksTheRowDone() throws Exception {
        File media = new File(folder.getRoot(), "media/v55.json");
        media.getParentFile().mkdirs();
        Files.write(media.toPath(), new byte[20000]);
        VideoDownloadService service = run(startIntent("media/v55"));

        File file = new File(service.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ".Videos/v55.mp4");
        assertEquals(20000, file.length());
        // The lookup uses the course key from startIntent, the item id and the user id set in
        // setUp.
        VideosDownload row = UtkashRoom.getInstance(service).videoDownloadDao().getUserVideo("12#", "v55", "1", "7", "0");
        assertEquals(100, row.getPercentage());
        // Only the first broadcast (6) and the last one (1) are checked. Any broadcasts in between
        // may vary without failing the test.
        assertEquals(6, (int) results.get(0));
        assertEquals(1, (int) results.get(results.size() - 1));
        assertFalse(VideoDownloadService.isDownloading);
    }

    @Test
    public void serverErrorLeavesTheRowUnfinished() throws Exception {
        // Nothing is written for media/missing, so the server has no file to return for this path.
        VideoDownloadService service = run(startIntent("media/missing"));

        assertEquals(-111, (int) results.get(results.size() - 1));
        // The row still exists after the failure, but the .mp4 file is never created.
        assertTrue(UtkashRoom.getInstance(service).videoDownloadDao().isDownloadExists("12#", "v55", "7", "0"));
        assertFalse(new File(service.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ".Videos/v55.mp4").exists());
    }

    @Test
    public void aPauseLetsTheQueuedDownloadFinishBeforeTheServiceStops() throws Exception {
        File media = new File(folder.getRoot(), "media/v55.json");
        media.getParentFile().mkdirs();
        Files.write(media.toPath(), new byte[20000]);
        Intent start = startIntent("media/v55");
        VideoDownloadService service = Robolectric.buildService(VideoDownloadService.class, start).create().get();
        // The latch holds the service's handler thread, so the start intent queues behind the
        // posted runnable.
        CountDownLatch running = new CountDownLatch(1);
        service.serviceHandler.post(() -> {
            try {
                running.await();
            } catch (InterruptedException ignored) {
            }
        });
        service.onStartCommand(start, 0, 1);
        // A pause carrying a different id ("v77") and start id 2 arrives while the download is
        // still queued.
        service.onStartCommand(new Intent("pause").putExtra("download_service_id", "v77"), 0, 2);
        // The pause must not stop the service while the queued download has not yet run.
        assertFalse(shadowOf(service).isStoppedBySelf());

        running.countDown();
        // The service should broadcast 1 for the finished download and stop itself with start id
        // 2, the latest one it received.
        await(() -> results.contains(1) && shadowOf(service).getStopSelfId() == 2);
        assertTrue(results.contains(1));
        assertEquals(2, shadowOf(service).getStopSelfId());
    }
}
