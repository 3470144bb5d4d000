/*
 * Outer wrapper whose only content is one Overview Data object.
 */
package com.elranex.android.Model.Overview;

public class OverviewData {
    private Data data;

    public Data getData() {
        return data;
    }
}
