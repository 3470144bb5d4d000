/*
 * Gson fills these public fields from the JSON keys of the same names; thumb_url has no getter.
 */
package com.elranex.android.LiveClass.data;

public class FreeVideos {
    public String thumb_url;
    public String title;
    public String video_url;
    public String view_type;

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getView_type() {
        return view_type;
    }
}
