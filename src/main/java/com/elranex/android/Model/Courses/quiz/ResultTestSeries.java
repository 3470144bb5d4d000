/*
 * One test-series result entry with id, name, image and creation_time as strings; no method here
 * sets them, so they read null unless filled reflectively.
 */
package com.elranex.android.Model.Courses.quiz;

public class ResultTestSeries {
    private String creation_time;
    private String id;
    private String image;
    private String test_series_name;

    public String getCreation_time() {
        return creation_time;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTest_series_name() {
        return test_series_name;
    }
}
