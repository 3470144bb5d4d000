/*
 * A heading with its data text, both strings with getters only.
 */
package com.elranex.android.Model.Overview;

public class Description {
    private String data;
    private String heading;

    public String getData() {
        return data;
    }

    public String getHeading() {
        return heading;
    }
}
