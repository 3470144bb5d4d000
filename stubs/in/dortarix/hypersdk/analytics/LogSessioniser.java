// Stands in for the payment SDK's log sessioniser (renamed, minified); no logs are sent.
package in.dortarix.hypersdk.analytics;

import org.json.JSONObject;

public class LogSessioniser {
    public static void d(JSONObject log, String channel) {
    }

    public static void f(JSONObject log) {
    }
}
