/*
 * Wraps a single VideoTimeFramePojo under a data field, read-only.
 */
package com.elranex.android.Model.PlayerPojo;

public class Addindex {
    private VideoTimeFramePojo data;

    public VideoTimeFramePojo getData() {
        return data;
    }
}
