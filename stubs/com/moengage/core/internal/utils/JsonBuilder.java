// Stands in for MoEngage's JsonBuilder (minified: a the JSON object, d putString, a(key, value) put).
package com.moengage.core.internal.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    public final JSONObject a = new JSONObject();

    public JsonBuilder d(String key, String value) throws JSONException {
        a.put(key, value);
        return this;
    }

    public JsonBuilder a(String key, Object value) throws JSONException {
        a.put(key, value);
        return this;
    }
}
