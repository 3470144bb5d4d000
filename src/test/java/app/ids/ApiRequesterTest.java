package app.ids;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elranex.android.Utils.AES;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import retrofit2.Call;

/** Requests go through the server stand-in; each reply comes back under the URL that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {
    private static final String COURSES = "https://api.example/index.php/data_model/course/get_courses";
    private static final String STATES = "https://api.example/index.php/data_model/master_hit/get_states";
    private static final String VERSION = "https://api.example/index.php/data_model/version/get_version";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private final List<String> replies = new ArrayList<>();

    private final ApiRequester.ResponseCallback screen = new ApiRequester.ResponseCallback() {
        @Override
        public Call<String> getAPIB(String url, String data, DataModelApi api) {
            switch (url) {
                case COURSES:
                    return api.getCourses(AES.encrypt("{\"user_id\":\"" + data + "\"}"));
                case STATES:
                    return api.getStates(AES.encrypt("{\"country\":\"" + data + "\"}"));
                default:
                    return api.getVersion();
            }
        }

        @Override
        public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
            replies.add(url + " " + response.optString("message"));
        }

        @Override
        public void ErrorCallBack(String error, String url, String data) {
            replies.add("error " + url);
        }
    };

    @Before
    public void startServer() throws Exception {
        write("data_model/course/get_courses.json", "{\"status\":\"true\",\"message\":\"two courses\"}");
        write("data_model/master_hit/get_states.json", "{\"status\":\"true\",\"message\":\"36 states\"}");
        server = AppServer.start(0, folder.getRoot());
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("app.api.url");
    }

    @Test
    public void routesEachReplyByItsUrl() {
        ApiRequester requester = new ApiRequester(screen, RuntimeEnvironment.getApplication());
        requester.request(COURSES, "42", false, false);
        await(1);
        requester.request(STATES, "IN", false, false);
        await(2);
        assertEquals(List.of(COURSES + " two courses", STATES + " 36 states"), replies);
        assertEquals("{\"user_id\":\"42\"}", AppServer.lastBody("data_model/course/get_courses"));
        assertEquals("{\"country\":\"IN\"}", AppServer.lastBody("data_model/master_hit/get_states"));
    }

    @Test
    public void aMissingEndpointEndsInErrorCallBack() {
        new ApiRequester(screen, RuntimeEnvironment.getApplication()).request(VERSION, "", false, false);
        await(1);
        assertEquals(List.of("error " + VERSION), replies);
    }

    private void write(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    private void await(int count) {
        long end = System.currentTimeMillis() + 10_000;
        while (replies.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
