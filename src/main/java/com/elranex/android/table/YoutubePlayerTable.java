/*
 * Holds a saved YouTube playback point for a user: the app's video id and name, the YouTube id, a
 * time as a long and an audio flag string. All of these are set and read back unchanged through
 * accessors.
 */
package com.elranex.android.table;

public class YoutubePlayerTable {
    private int autoid;
    private String userid;
    private String videoid;
    private String videoname;
    private String youtubeid;
    /**
     * Stays 0 until setYoutubetime runs; the class does not fix its unit.
     */
    private long youtubetime;
    private String isaudio;

    public String getIsaudio() {
        return isaudio;
    }

    public String getUserid() {
        return userid;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getYoutubeid() {
        return youtubeid;
    }

    public long getYoutubetime() {
        return youtubetime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setIsaudio(String isaudio) {
        this.isaudio = isaudio;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public void setYoutubeid(String youtubeid) {
        this.youtubeid = youtubeid;
    }

    public void setYoutubetime(long youtubetime) {
        this.youtubetime = youtubetime;
    }
}
