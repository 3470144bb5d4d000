package com.elranex.android.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** A signed-in user (id 42) and the server stand-in answering from a temporary data folder. */
public abstract class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void signInAndStartServer() throws Exception {
        PrefsManager.getInstance().saveUser(new Gson().fromJson(
                "{\"id\":\"42\",\"name\":\"Asha\",\"mobile\":\"9000000042\",\"preferences\":[{\"sub_cat\":\"12\"}]}", Data.class));
        RuntimeEnvironment.getApplication().onCreate();
        clearDatabase();
        AppServer.requests.clear();
        server = AppServer.start(0, folder.getRoot());
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** The database outlives a test: each one starts and ends without stored courses and categories. */
    private static void clearDatabase() {
        UtkashRoom database = UtkashRoom.getInstance(RuntimeEnvironment.getApplication());
        database.getCourseStorage().clear();
        database.execute("DELETE FROM MasterCat");
        database.execute("DELETE FROM MasteAllCatTable");
        database.execute("DELETE FROM CourseDataTable");
    }

    @After
    public void stopServer() {
        clearDatabase();
        server.stop(0);
        System.clearProperty("app.api.url");
    }

    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), "data_model/" + path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /** Runs the main looper until the condition holds (replies come back on it) or 10 s pass. */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String userId() {
        return MakeMyExam.userId;
    }
}
