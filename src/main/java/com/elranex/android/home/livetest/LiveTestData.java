/*
 * Holds one live test entry with a getter for each field; state is the only field with a setter.
 * time writes startDate into a TextView as a day, short month, year and 12-hour time, the same way
 * Datum.time does for live classes.
 */
package com.elranex.android.home.livetest;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.elranex.android.Model.Payload;

public class LiveTestData {
    private String courseId;
    private String course_name;
    private String endDate;
    private String id;
    private String image;
    private String resultDate;
    private String startDate;
    private String state;
    private String submission_type;
    private String testSeriesName;
    private String totalQuestions;
    private String is_open;
    private String hideLeaderboard;
    private Payload payload;

    public String getCourseId() {
        return courseId;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getHideLeaderboard() {
        return hideLeaderboard;
    }

    public String getImage() {
        return image;
    }

    public String getResultDate() {
        return resultDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getState() {
        return state;
    }

    /**
     * The only setter, so callers can change state after the entry is built while every other
     * field stays as created.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getSubmission_type() {
        return submission_type;
    }

    public String getTestSeriesName() {
        return testSeriesName;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public String getIs_open() {
        return is_open;
    }

    public static void time(TextView textView, LiveTestData liveTestData) {
        // A null entry or a startDate of "0" is skipped, and the text stays as it was.
        if (liveTestData != null && !liveTestData.getStartDate().equalsIgnoreCase("0")) {
            // startDate counts seconds, so "120" becomes 120000 ms for Date; formatting uses
            // Locale.US and the device time zone.
            textView.setText(new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US).format(new Date(Long.parseLong(liveTestData.getStartDate()) * 1000L)));
        }
    }

    public Payload getPayload() {
        return payload;
    }
}
