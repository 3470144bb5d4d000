package com.elranex.android.Login.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import com.elranex.android.R;
import com.elranex.android.Started;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.home.Activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The server stand-in with the replies a test writes, and a wait for what the replies lead to. */
public abstract class LoginTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        AppServer.requests.clear();
        AppServer.headers.clear();
        server = AppServer.start(0, folder.getRoot());
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.api.url");
    }

    protected void reply(String name, String json) throws Exception {
        write("data_model/" + name + ".json", json);
    }

    /** Writes a file of the data folder (a reply of the stand-in) at the given path. */
    protected void write(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    protected void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Opens course 25's course screen and, once its detail is in, taps its first tile. */
    protected SingleStudy openFirstTile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class);
        intent.putExtra("frag_type", "single_study");
        intent.putExtra("course_id_main", "25");
        intent.putExtra("course_parent_id", "");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        SingleStudy study = (SingleStudy) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await(() -> study.courseDetail != null);
        study.tilesLayout.getChildAt(0).performClick();
        return study;
    }

    /** Starts the home screen, taps its views in turn (the menu, then a drawer entry) and returns the screen they start, which must be the given one. */
    protected Intent startFromHome(Class<?> screen, int... views) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int view : views) {
            home.findViewById(view).performClick();
        }
        Intent started = Started.next(home);
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
        return started;
    }

    /** Opens course 25's first tile, taps the row of its list at the given place and returns the player it starts. */
    protected Intent openVideoRow(int row, String player) {
        SingleStudy study = openFirstTile();
        await(() -> study.itemsRecycler.getChildCount() == 3);
        study.itemsRecycler.getChildAt(row).performClick();
        return awaitStarted(study.hostActivity, player);
    }

    /** Waits for the screen to start the named screen and returns that intent (or null). */
    protected Intent awaitStarted(Activity activity, String className) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = Started.next(activity)) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(className)) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
