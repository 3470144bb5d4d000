/*
 * Wraps the list of live test entries in a single data field.
 */
package com.elranex.android.home.livetest;

import java.util.List;

public class LiveTest {
    private List<LiveTestData> data;

    public List<LiveTestData> getData() {
        return data;
    }
}
