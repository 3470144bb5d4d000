/*
 * Pairs a category with its courses; getCourse_list returns the stored list itself, so a caller's
 * edits change it.
 */
package com.elranex.android.Model.Courses;

import java.util.ArrayList;

public class CoursesData {
    private CourseCategory category_info;
    private ArrayList<Course> course_list;

    public CourseCategory getCategory_info() {
        return category_info;
    }

    public ArrayList<Course> getCourse_list() {
        return course_list;
    }
}
