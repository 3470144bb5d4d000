// Stands in for MoEngage's Event (renamed): a tracked event's name and attributes, and the data
// point made of both.
package app.privacy;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackedEvent {
    public final String name;
    public final JSONObject attributes;
    public final String dataPoint;

    public TrackedEvent(String name, JSONObject attributes) {
        this.name = name;
        this.attributes = attributes;
        JSONObject point = new JSONObject();
        try {
            point.put("N", name).put("ATTR", attributes);
        } catch (JSONException ignored) {
        }
        dataPoint = point.toString();
    }
}
