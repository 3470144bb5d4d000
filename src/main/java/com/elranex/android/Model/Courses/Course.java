/*
 * Carries a course's listing details as strings and is Serializable. The constructor sets only id
 * and title, so the other six getters return null until those fields are filled by something other
 * than this class's own methods, for example by reflection.
 */
package com.elranex.android.Model.Courses;

import java.io.Serializable;

public class Course implements Serializable {
    private String cover_image;
    private String for_dams;
    private String id;
    private String learner;
    private String mrp;
    private String non_dams;
    private String rating;
    private String title;

    public Course(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getFor_dams() {
        return for_dams;
    }

    public String getId() {
        return id;
    }

    public String getLearner() {
        return learner;
    }

    public String getMrp() {
        return mrp;
    }

    public String getNon_dams() {
        return non_dams;
    }

    public String getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }
}
