package com.elranex.android.Webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elranex.android.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RevisionActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        File reply = new File(folder.getRoot(), "data_model/revision/add_revision.json");
        reply.getParentFile().mkdirs();
        Files.writeString(reply.toPath(), "{\"status\":\"true\",\"message\":\"Revision added\"}");
        server = AppServer.start(0, folder.getRoot());
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.api.url");
    }

    @Test
    public void sendsTheCardsOnceTwoAreAdded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevisionActivity.class)
                .putExtra("t_id", "3").putExtra("video_id", "77").putExtra("c_id", "11").putExtra("title", "Cells");
        RevisionActivity activity = Robolectric.buildActivity(RevisionActivity.class, intent).setup().get();
        activity.findViewById(R.id.addRevisionBtn).performClick();
        addCard(activity, "Nucleus", "Holds the DNA");
        addCard(activity, "Ribosome", "Makes proteins");
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("Revision added", ShadowToast.getTextOfLatestToast());
        JSONObject body = new JSONObject(AppServer.lastBody("data_model/revision/add_revision"));
        assertEquals("77", body.getString("topic_id"));
        JSONArray cards = new JSONArray(body.getString("json"));
        assertEquals(2, cards.length());
        assertEquals("Ribosome", cards.getJSONObject(1).getString("terms"));
        assertEquals("2", cards.getJSONObject(1).getString("Q_id"));
    }

    private static void addCard(RevisionActivity activity, String terms, String description) {
        ((EditText) activity.findViewById(R.id.termsEditText)).setText(terms);
        ((EditText) activity.findViewById(R.id.descriptionEditText)).setText(description);
        activity.findViewById(R.id.saveBtn).performClick();
    }
}
