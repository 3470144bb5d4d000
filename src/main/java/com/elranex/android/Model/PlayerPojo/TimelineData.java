/*
 * Pairs a page_no string with an image_url; a page number must be parsed before it can be compared
 * numerically.
 */
package com.elranex.android.Model.PlayerPojo;

public class TimelineData {
    private String page_no;
    private String image_url;

    public String getPage_no() {
        return page_no;
    }

    public String getImage_url() {
        return image_url;
    }
}
