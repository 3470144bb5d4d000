/*
 * Holds a user id and a course id, both set once by the constructor; only the course id has a
 * getter.
 */
package com.elranex.android.courses.modal;

public class CartItems {
    private String user_id;
    private String course_id;

    public CartItems(String user_id, String course_id) {
        this.user_id = user_id;
        this.course_id = course_id;
    }

    public String getCourse_id() {
        return course_id;
    }
}
