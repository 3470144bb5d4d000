package com.elranex.android.feeds.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;

/** A written post is sent to add_post through the dispatcher member; an accepted post closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        File file = new File(folder.getRoot(), "data_model/post/add_post.json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "{\"status\":true,\"message\":\"Posted\"}");
        server = AppServer.start(0, folder.getRoot());
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.api.url");
    }

    @Test
    public void postClickSendsTheTextAndFinishes() throws Exception {
        CreatePostActivity activity = Robolectric.buildActivity(CreatePostActivity.class).setup().get();
        activity.postText.setText("Hello feed");
        CreatePostActivity.onViewClicked(activity, activity.postButton);
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(activity.isFinishing());
        assertTrue(new JSONObject(AppServer.lastBody("data_model/post/add_post")).getString("text").equals("Hello feed"));
    }
}
