/*
 * Wraps the list of live class entries in a single data field.
 */
package com.elranex.android.home.liveclasses;

import java.util.List;

public class LiveClassesData {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
