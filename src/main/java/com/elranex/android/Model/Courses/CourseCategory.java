/*
 * Names a course category; nothing here assigns its three fields, so they stay null unless filled
 * reflectively.
 */
package com.elranex.android.Model.Courses;

import java.io.Serializable;

public class CourseCategory implements Serializable {
    private String id;
    private String name;
    private String app_view_type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getApp_view_type() {
        return app_view_type;
    }
}
