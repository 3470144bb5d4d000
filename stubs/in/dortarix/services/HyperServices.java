// Stands in for the payment SDK's HyperServices (renamed, minified); nothing runs here.
package in.dortarix.services;

import org.json.JSONObject;

public class HyperServices {
    public static void b(HyperServices services, JSONObject payload) {
    }
}
