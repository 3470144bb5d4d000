/*
 * Describes one content item and, through its own list field, the items nested under it, so the
 * same type forms a tree of any depth. Nearly every flag and value is kept as a string, and only
 * is_locked has a setter; every other field reads null until filled reflectively. Being
 * Serializable, it may hold only serializable members: Payload and an ArrayList of Lists both
 * qualify, so a whole tree serializes together.
 */
package com.elranex.android.Model.Courses;

import com.elranex.android.Model.Payload;

import java.io.Serializable;
import java.util.ArrayList;

public class Lists implements Serializable {
    private String c_code;
    private String count;
    private String description;
    private String file_type;
    private String file_url;
    private String hide_leaderboard;
    private String id;
    private String image;
    private String is_download_available;
    private String is_live;
    private String is_locked;
    /**
     * Children of this item. The getter returns this list itself, so walking or changing it
     * affects the same tree. A leaf may have it null or empty, so callers must check for both.
     */
    private ArrayList<Lists> list;
    private String modified;
    private String open_in_app;
    /**
     * Identifiers that travel with this item, kept in a separate Serializable object; null when
     * absent.
     */
    private Payload payload;
    private String result_date;
    private String state;
    private String submission_type;
    private String test_series_name;
    private String thumbnail_url;
    private String title;
    private String total_questions;
    private String video_type;
    private String chat_node;
    private String live_status;
    private String is_chat_lock;
    private String start_date;

    public String getC_code() {
        return c_code;
    }

    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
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

    public String getIs_download_available() {
        return is_download_available;
    }

    public String getIs_live() {
        return is_live;
    }

    public String getIs_locked() {
        return is_locked;
    }

    /**
     * The only mutator here. It changes the lock string of an item already in the tree and leaves
     * child items untouched.
     */
    public void setIs_locked(String is_locked) {
        this.is_locked = is_locked;
    }

    public ArrayList<Lists> getList() {
        return list;
    }

    public String getModified() {
        return modified;
    }

    public String getOpen_in_app() {
        return open_in_app;
    }

    public Payload getPayload() {
        return payload;
    }

    public String getResult_date() {
        return result_date;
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

    public String getVideo_type() {
        return video_type;
    }

    public String getChat_node() {
        return chat_node;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getIs_chat_lock() {
        return is_chat_lock;
    }

    public String getStart_date() {
        return start_date;
    }
}
