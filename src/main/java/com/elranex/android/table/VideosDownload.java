/*
 * Tracks one downloadable lecture for a user and course. It holds separate status strings and int
 * percentages for the video and audio downloads, plus names, a download URL, a token, history text
 * and playback fields. All values are plain fields read and written through accessors without
 * checks. The caller therefore decides what each status or flag string means and keeps video and
 * audio progress in step.
 */
package com.elranex.android.table;

public class VideosDownload {
    private int autoid;
    private String user_id;
    private String course_id;
    private String video_id;
    /**
     * Flags are stored as strings, so the class accepts any value, null included, and comparisons
     * must be made on the text.
     */
    private String is_audio;
    private String is_complete;
    private String video_status;
    private String audio_status;
    /**
     * Progress values are ints that start at 0 and are not clamped, so a value below 0 or above
     * 100 is stored as passed.
     */
    private int percentage;
    private int audioPercentage;
    private int toal_downloadlocale;
    private String video_history;
    private String video_name;
    private String course_name;
    private String parentcourse_name;
    private String lock_message;
    private String is_selected;
    private String mp4_download_url;
    private String thumbnail_url;
    private String videoCurrentPosition;
    private String video_token;
    private String videotime;

    public int getAudioPercentage() {
        return audioPercentage;
    }

    public String getAudio_status() {
        return audio_status;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getIs_audio() {
        return is_audio;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public String getIs_selected() {
        return is_selected;
    }

    /**
     * Replaces the selection flag alone; it does not touch the download status or progress fields.
     */
    public void setIs_selected(String is_selected) {
        this.is_selected = is_selected;
    }

    public String getMp4_download_url() {
        return mp4_download_url;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideoCurrentPosition() {
        return videoCurrentPosition;
    }

    public String getVideo_history() {
        return video_history;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_status() {
        return video_status;
    }

    public String getVideo_token() {
        return video_token;
    }

    public String getVideotime() {
        return videotime;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getParentcourse_name() {
        return parentcourse_name;
    }

    public int getToal_downloadlocale() {
        return toal_downloadlocale;
    }

    /**
     * Audio and video progress are set by separate calls, so updating one leaves the other at its
     * last value.
     */
    public void setAudioPercentage(int audioPercentage) {
        this.audioPercentage = audioPercentage;
    }

    public void setAudio_status(String audio_status) {
        this.audio_status = audio_status;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setParentcourse_name(String parentcourse_name) {
        this.parentcourse_name = parentcourse_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setIs_audio(String is_audio) {
        this.is_audio = is_audio;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_history(String video_history) {
        this.video_history = video_history;
    }

    public void setMp4_download_url(String mp4_download_url) {
        this.mp4_download_url = mp4_download_url;
    }

    /**
     * The token is stored exactly as given, with no encoding or expiry handling in this class.
     */
    public void setVideo_token(String video_token) {
        this.video_token = video_token;
    }
}
