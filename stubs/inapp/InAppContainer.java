// Stands in for the push/analytics SDK's in-app container (renamed): a widget holding others, with
// its attributes.
package inapp;

import org.json.JSONObject;

public class InAppContainer {
    public final JSONObject attributes;

    public InAppContainer(JSONObject attributes) {
        this.attributes = attributes;
    }
}
