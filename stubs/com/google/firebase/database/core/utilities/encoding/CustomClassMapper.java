// Stands in for Firebase Realtime Database's CustomClassMapper: maps stored data onto a model
// class through Gson.
package com.google.firebase.database.core.utilities.encoding;

import com.google.gson.Gson;

public class CustomClassMapper {
    public static <T> T convertToCustomClass(Object value, Class<T> clazz) {
        if (value == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(value), clazz);
    }
}
