/*
 * Outer wrapper holding one PlayerPojo Data object under data.
 */
package com.elranex.android.Model.PlayerPojo;

public class Metadata {
    private Data data;

    public Data getData() {
        return data;
    }
}
