/*
 * Parses a JSON array string into a List of NotesType using Gson, with a TypeToken subclass
 * capturing the generic list type.
 */
package com.elranex.android.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elranex.android.courses.modal.NotesType;

import java.lang.reflect.Type;
import java.util.List;

public class NotesConverter {
    public static List<NotesType> parseNotesTypeList(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<NotesType>>(){}.getType();
        return gson.fromJson(json, type);
    }
}
