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

    public static void time(TextView textView, Datum datum) {
        if (datum != null && !datum.getStartdate().equalsIgnoreCase("0")) {
            textView.setText(new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).format(new Date(Long.parseLong(datum.getStartdate()) * 1000L)));
        }
    }
}
