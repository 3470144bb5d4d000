// Stands in for the one-tap sign-in SDK's HTTP client (renamed api.ApiClient), which posts the SDK's
// analytics events to its server: no event is sent here.
package api;

import org.json.JSONObject;

public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void post(String url, JSONObject body, JsonCallback callback) {
    }
}
