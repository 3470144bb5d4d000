/*
 * A time string with its info text, both read-only; time stays unparsed here.
 */
package com.elranex.android.Model.PlayerPojo;

public class VideoTimeFramePojo {
    private String info;
    private String time;

    public String getInfo() {
        return info;
    }

    public String getTime() {
        return time;
    }
}
