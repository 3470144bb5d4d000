/*
 * Describes one content item, with most flags, dates and statuses stored as strings, a list of
 * bitrate URL choices and a Payload of identifiers. The Gson SerializedName annotation lets the
 * JSON key stay payload while the field is named payloadData. Only bitrate_urls, end_date and
 * video_status have setters. All other values are read-only here and stay null until filled
 * reflectively.
 */
package com.elranex.android.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Video {
    private String attendenceEndTime;
    private String audio_status;
    /**
     * Alternative stream URLs. Each UrlObject carries its own selected flag, so selection lives
     * inside the list entries, not on this object.
     */
    private ArrayList<UrlObject> bitrate_urls;
    private String chat_node;
    private String end_date;
    private String file_type;
    private String file_url;
    private String hide_leaderboard;
    private String id;
    private String image;
    private String is_askdoubt;
    private String is_att_done;
    private String is_batch;
    private String is_chat_lock;
    private String is_download_available;
    private String is_live;
    private String is_locked;
    private String is_reattempt;
    private String is_review;
    private String is_timeline;
    private String live_status;
    private String modified;
    private String open_in_app;
    /**
     * Renaming payloadData is harmless, but changing this key string changes which JSON key fills
     * the field, and a key that no longer matches leaves it null.
     */
    @SerializedName("payload")
    private Payload payloadData;
    private String result_date;
    private String set_type;
    private String start_date;
    private String state;
    private String submission_type;
    private String test_series_name;
    private String thumbnail_url;
    private String title;
    private String total_questions;
    private String video_status;
    private String video_type;

    public String getAttendenceEndTime() {
        return attendenceEndTime;
    }

    public String getAudio_status() {
        return audio_status;
    }

    public ArrayList<UrlObject> getBitrate_urls() {
        return bitrate_urls;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list show up
     * through getBitrate_urls.
     */
    public void setBitrate_urls(ArrayList<UrlObject> bitrate_urls) {
        this.bitrate_urls = bitrate_urls;
    }

    public String getChat_node() {
        return chat_node;
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * end_date stays a string, so code must parse it before comparing times.
     */
    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getHide_leaderboard() {
        return hide_leaderboard;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIs_askdoubt() {
        return is_askdoubt;
    }

    public String getIs_att_done() {
        return is_att_done;
    }

    public String getIs_batch() {
        return is_batch;
    }

    public String getIs_chat_lock() {
        return is_chat_lock;
    }

    public String getIs_download_available() {
        return is_download_available;
    }

    public String getIs_live() {
        return is_live;
    }

    public String getIs_locked() {
        return is_locked;
    }

    public String getIs_reattempt() {
        return is_reattempt;
    }

    public String getIs_review() {
        return is_review;
    }

    public String getIs_timeline() {
        return is_timeline;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getModified() {
        return modified;
    }

    public String getOpen_in_app() {
        return open_in_app;
    }

    public Payload getPayloadData() {
        return payloadData;
    }

    public String getResult_date() {
        return result_date;
    }

    public String getSet_type() {
        return set_type;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getState() {
        return state;
    }

    public String getSubmission_type() {
        return submission_type;
    }

    public String getTest_series_name() {
        return test_series_name;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_questions() {
        return total_questions;
    }

    public String getVideo_status() {
        return video_status;
    }

    public String getVideo_type() {
        return video_type;
    }

    /**
     * Lets code update the status after the object is loaded; the value is stored exactly as
     * given, with no checks.
     */
    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }
}
