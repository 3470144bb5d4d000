/*
 * Parses a JSON array string into a List of Subjectfilter with a fresh Gson instance; the
 * anonymous TypeToken keeps the element type past erasure.
 */
package com.elranex.android.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elranex.android.table.Subjectfilter;

import java.lang.reflect.Type;
import java.util.List;

public class FilterConverter {
    public static List<Subjectfilter> parseSubjectFilterList(String json) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<Subjectfilter>>(){}.getType();
        return gson.fromJson(json, type);
    }

}
