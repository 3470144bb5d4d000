/*
 * Robolectric tests of ApiRequester. The screen callback picks the API call for each URL, sends an
 * AES-encrypted body, and records each reply or error as one string. writeReplies adds reply files
 * for the courses and states endpoints only. The first test sends two requests in turn and checks
 * their order, their messages and the plain bodies the server recorded. The second checks that the
 * endpoint with no reply file ends in ErrorCallBack.
 */
package app.ids;

import static org.junit.Assert.assertEquals;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Utils.AES;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import retrofit2.Call;

/** Requests go through the server stand-in; each reply comes back under the URL that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest extends LoginTestBase {
    private static final String COURSES = "https://api.example/index.php/data_model/course/get_courses";
    private static final String STATES = "https://api.example/index.php/data_model/master_hit/get_states";
    private static final String VERSION = "https://api.example/index.php/data_model/version/get_version";

    private final List<String> replies = new ArrayList<>();

    /**
     * ApiRequester gets the Call from getAPIB and passes the url back in each callback, so every
     * entry in replies names the request it answers.
     */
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
    public void writeReplies() throws Exception {
        // Reply files are named by the endpoint path after index.php plus .json.
        write("data_model/course/get_courses.json", "{\"status\":\"true\",\"message\":\"two courses\"}");
        write("data_model/master_hit/get_states.json", "{\"status\":\"true\",\"message\":\"36 states\"}");
    }

    @Test
    public void routesEachReplyByItsUrl() {
        ApiRequester requester = new ApiRequester(screen, RuntimeEnvironment.getApplication());
        requester.request(COURSES, "42", false, false);
        // Waiting after each request keeps the second reply from arriving first, so the list order
        // asserted below is fixed.
        await(() -> replies.size() >= 1);
        requester.request(STATES, "IN", false, false);
        await(() -> replies.size() >= 2);
        assertEquals(List.of(COURSES + " two courses", STATES + " 36 states"), replies);
        assertEquals("{\"user_id\":\"42\"}", AppServer.lastBody("data_model/course/get_courses"));
        assertEquals("{\"country\":\"IN\"}", AppServer.lastBody("data_model/master_hit/get_states"));
    }

    @Test
    public void aMissingEndpointEndsInErrorCallBack() {
        // No reply file exists for the version endpoint, so this request must fail.
        new ApiRequester(screen, RuntimeEnvironment.getApplication()).request(VERSION, "", false, false);
        await(() -> replies.size() >= 1);
        assertEquals(List.of("error " + VERSION), replies);
    }
}
