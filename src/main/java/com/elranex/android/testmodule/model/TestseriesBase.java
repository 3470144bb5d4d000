/*
 * Wraps the test data payload; getData returns null if none was set.
 */
package com.elranex.android.testmodule.model;

public class TestseriesBase {
    private TestData data;

    public TestData getData() {
        return data;
    }
}
