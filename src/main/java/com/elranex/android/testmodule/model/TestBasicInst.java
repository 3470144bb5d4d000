/*
 * Holds a test's basic settings: identity, description, timing, dates, question count and
 * submission options, mostly as strings. Two fields carry state kept during the run instead:
 * lastanswerPosition and timeRemaining, both changed through setters. timeRemaining has no getter
 * here. Numeric-looking values such as timeInMins and totalQuestions stay strings and need parsing
 * before use.
 */
package com.elranex.android.testmodule.model;

public class TestBasicInst {
    /**
     * Starts at 0 and only changes through setLastanswerPosition.
     */
    private int lastanswerPosition;

    private String description;
    private String id;
    private String lang_id;
    private String testSeriesName;
    /**
     * A nested object that is null when absent, so reading hide_inst_time through it needs a null
     * check first.
     */
    private TestAssets test_assets;
    private String timeInMins;
    private String totalQuestions;
    private String startDate;
    private String endDate;
    private String resultDate;
    private String submission_type;
    private String omr_options;
    private String isFeedbackAvailable;
    private String timeBoundation;
    /**
     * Written only through setTimeRemaining; this class does not fix its unit.
     */
    private long timeRemaining;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLang_id() {
        return lang_id;
    }

    public String getTestSeriesName() {
        return testSeriesName;
    }

    public TestAssets getTest_assets() {
        return test_assets;
    }

    public String getTimeInMins() {
        return timeInMins;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getResultDate() {
        return resultDate;
    }

    public String getSubmission_type() {
        return submission_type;
    }

    public String getOmr_options() {
        return omr_options;
    }

    public String getIsFeedbackAvailable() {
        return isFeedbackAvailable;
    }

    public String getTimeBoundation() {
        return timeBoundation;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public int getLastanswerPosition() {
        return lastanswerPosition;
    }

    public void setLastanswerPosition(int lastanswerPosition) {
        this.lastanswerPosition = lastanswerPosition;
    }
}
