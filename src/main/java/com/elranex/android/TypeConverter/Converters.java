/*
 * Parses a JSON array string into a List of ExtendValidity with a new Gson instance on each call.
 */
package com.elranex.android.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elranex.android.Model.ExtendValidity;

import java.lang.reflect.Type;
import java.util.List;

public class Converters {
    public static List<ExtendValidity> parseExtendValidityList(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose.
        Type type = new TypeToken<List<ExtendValidity>>(){}.getType();
        // Gson returns null for null input, so callers get null rather than an empty list.
        return gson.fromJson(json, type);
    }
}
