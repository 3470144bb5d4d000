/*
 * Gathers a playback record for a user and course, with the player URL and a position. Values are
 * written through setters only, since the class declares no getters.
 */
package com.elranex.android.table;

public class VideoTable {
    private int autoid;
    private String user_id;
    private String course_id;
    private String video_id;
    private String video_name;
    private String jw_url;
    /**
     * A long that stays 0 until setVideo_currentpos runs; its unit is not fixed here.
     */
    private long video_currentpos;

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setJw_url(String jw_url) {
        this.jw_url = jw_url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_currentpos(long video_currentpos) {
        this.video_currentpos = video_currentpos;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }
}
