package com.welmelix.widevinelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import appserver.AppServer;

/** The Widevine library: a host without Widevine is refused, and a licence that can't be had is not stored. */
@RunWith(RobolectricTestRunner.class)
public class WelmelixWVMSDKTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0, folder.getRoot());
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void deviceWithoutWidevineIsRefusedByTheFactory() throws Exception {
        try {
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
        WelmelixTokenInfo info = sdk.getTokenInformation(android.util.Base64.encodeToString(
                "{\"drm_type\":\"Widevine\",\"cid\":\"v55\",\"token\":\"t1\"}".getBytes(), android.util.Base64.NO_WRAP));
        assertEquals("v55", info.getCid());
        try {
            sdk.downloadLicenseByProxy(C.WIDEVINE_UUID, base + "licence", Uri.parse(base + "media/v55"), info.getCid(), () -> fail("no licence"));
            fail("licence granted");
        } catch (WelmelixDrmException e) {
            assertTrue(e.getMessage().contains("media/v55"));
        }
        assertFalse(sdk.existDownloadedLicense("v55"));
    }
}
