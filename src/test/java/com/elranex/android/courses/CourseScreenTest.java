package com.elranex.android.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elranex.android.Model.Courses.Course;
import com.elranex.android.R;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** A course opened from the catalogue: its detail, its tiles, and a locked item leading to purchase. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        write("data_model/course_deprecated/get_course_detail.json", "{\"status\":\"true\",\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"mrp\":\"499\",\"isPurchased\":\"0\"},"
                + "\"tiles\":[{\"id\":\"7\",\"type\":\"content\",\"title\":\"Notes\"}]}}");
        write("data_model/course/get_master_data.json", "{\"status\":\"true\",\"data\":{\"list\":["
                + "{\"id\":\"90\",\"title\":\"Kinematics\",\"is_locked\":\"1\",\"file_type\":\"1\"}]}}");
        server = AppServer.start(0, folder.getRoot());
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.api.url");
    }

    @Test
    public void courseFromCatalogueShowsDetailAndLockedItemLeadsToPurchase() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class);
        intent.putExtra("frag_type", "singel_course");
        intent.putExtra("Courses", new Gson().fromJson("{\"id\":\"25\",\"title\":\"Physics Pro\"}", Course.class));
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        SingleStudy study = (SingleStudy) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await(() -> study.courseDetail != null);
        assertEquals("Physics Pro", study.titleText.getText().toString());
        assertEquals(View.VISIBLE, study.buttonLayout.getVisibility());
        assertEquals("₹ 499/-", study.priceText.getText().toString());
        assertTrue(AppServer.lastBody("data_model/course_deprecated/get_course_detail").contains("\"course_id\":\"25\""));

        study.tilesLayout.getChildAt(0).performClick();
        await(() -> study.itemsLayout.getChildCount() > 0);
        assertEquals("Kinematics", ((TextView) study.itemsLayout.getChildAt(0)).getText().toString());
        assertTrue(AppServer.lastBody("data_model/course/get_master_data").contains("\"tile_id\":\"7\""));

        study.itemsLayout.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.elranex.android.Payment.PurchaseActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void write(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    private void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
