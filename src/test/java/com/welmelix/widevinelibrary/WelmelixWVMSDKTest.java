/*
 * Exercises the DRM library on a Robolectric host, using the local server and temp folder from
 * LoginTestBase. setUp builds base from that server's port. The factory must refuse the emulated
 * device. A proxy licence request to a URL that yields no licence must throw and leave nothing
 * stored. A single-file download task must fetch a file into its folder and report only
 * completion.
 */
package com.welmelix.widevinelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.google.android.exoplayer2.C;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Widevine library: a host without Widevine is refused, and a licence that can't be had is not stored. */
@RunWith(RobolectricTestRunner.class)
public class WelmelixWVMSDKTest extends LoginTestBase {
    private String base;

    @Before
    public void setUp() {
        // The server takes a free port at start, so the base URL is rebuilt for every test.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void deviceWithoutWidevineIsRefusedByTheFactory() throws Exception {
        try {
            // On the emulated device the factory throws instead of returning an SDK, so reaching
            // fail means the device check passed.
            WelmelixWVMSDKFactory.getInstance(RuntimeEnvironment.getApplication());
            fail("factory handed out the SDK");
        } catch (UnAuthorizedDeviceException e) {
            assertEquals("This device is not available for WideVine DRM", e.getMessage());
        }
    }

    @Test
    public void unloadedLicenceIsReportedAndNotStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WelmelixWVMSDK sdk = WidevineWVMSDKImpl.getInstance();
        sdk.init(context, new Handler(Looper.getMainLooper()), "site1", "key1");
        // The token is Base64 JSON without line breaks; getTokenInformation decodes it and exposes
        // fields such as cid "v55".
        WelmelixTokenInfo info = sdk.getTokenInformation(android.util.Base64.encodeToString(
                "{\"drm_type\":\"Widevine\",\"cid\":\"v55\",\"token\":\"t1\"}".getBytes(), android.util.Base64.NO_WRAP));
        assertEquals("v55", info.getCid());
        try {
            // The callback fails the test if it is ever invoked; the thrown exception's message
            // must name the media URI.
            sdk.downloadLicenseByProxy(C.WIDEVINE_UUID, base + "licence", Uri.parse(base + "media/v55"), info.getCid(), () -> fail("no licence"));
            fail("licence granted");
        } catch (WelmelixDrmException e) {
            assertTrue(e.getMessage().contains("media/v55"));
        }
        // After the failure no licence may be recorded under the content id.
        assertFalse(sdk.existDownloadedLicense("v55"));
    }

    @Test
    public void singleFileTaskDownloadsIntoItsContentFolder() throws Exception {
        File media = new File(folder.getRoot(), "media/v55.mp4.json");
        media.getParentFile().mkdirs();
        // 3000 zero bytes give a known size to compare with the downloaded copy.
        Files.write(media.toPath(), new byte[3000]);
        List<String> events = new ArrayList<>();
        Uri uri = Uri.parse(base + "media/v55.mp4");
        WelmelixDownloadTask task = new WelmelixDownloadTask(RuntimeEnvironment.getApplication(), uri, "lecture1",
                new WelmelixDownloadTask.WelmelixDownloadEventListener() {
                    public void onPreExecute() {}
                    public void onNetworkError(NetworkConnectedException e) { events.add("network"); }
                    public void onWelmelixDownloadError(WelmelixDownloadException e) { events.add("error"); }
                    public void onProgressUpdate(String name, int count, int index, int percent) {}
                    public void onProgressUpdate(String name, long done, long total, int percent, int count, int index) {}
                    public void onPostExecute() { events.add("done"); }
                    public void onCancelled() {}
                }, new Handler(Looper.getMainLooper()), null);
        // doInBackground and onPostExecute are called directly on the test thread, so the download
        // runs synchronously; idle then delivers the listener calls posted to the main handler.
        task.doInBackground();
        task.onPostExecute(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(task.isDownloadCompleted());
        // getLocalUri with the same URI and folder name locates the stored copy, whose length must
        // match the 3000 bytes written.
        assertEquals(3000, new File(task.getLocalUri(uri, "lecture1").getPath()).length());
        // Only "done" is expected: neither the network nor the download error callback may fire.
        assertEquals(Arrays.asList("done"), events);
    }
}
