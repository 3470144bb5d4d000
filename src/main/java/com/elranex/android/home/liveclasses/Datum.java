/*
 * Holds one live class entry with a getter for each field. Only is_att_done has a setter, so every
 * other field keeps the value it was created with. time writes startdate into a TextView as a day,
 * short month, year and 12-hour time.
 */
package com.elranex.android.home.liveclasses;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Datum {
    private String course_name;
    private String is_att_done;
    private String startdate;
    private String thumbnailUrl;
    private String title;
    private String id;
    private String fileUrl;
    private String videoType;
    private String liveStatus;
    private String chatNode;
    private String ischatlock;
    private String openInApp;
    private com.elranex.android.Model.Payload payload;

    public String getCourse_name() {
        return course_name;
    }

    public String getIs_att_done() {
        return is_att_done;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getChatNode() {
        return chatNode;
    }

    public String getIschatlock() {
        return ischatlock;
    }

    public String getOpenInApp() {
        return openInApp;
    }

    public com.elranex.android.Model.Payload getPayload() {
        return payload;
    }

    public void setIs_att_done(String is_att_done) {
        this.is_att_done = is_att_done;
    }

    public static void time(TextView textView, Datum datum) {
        // A null entry or a startdate of "0" leaves the TextView's text unchanged.
        if (datum != null && !datum.getStartdate().equalsIgnoreCase("0")) {
            // startdate counts seconds since the epoch and is multiplied by 1000 because Date
            // takes milliseconds, so "90" becomes 90000 ms. Locale.US fixes English month names
            // and AM/PM, while the time zone is the device default.
            textView.setText(new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).format(new Date(Long.parseLong(datum.getStartdate()) * 1000L)));
        }
    }
}
