package com.elranex.android.courses.modal;

public class CartItems {
    private String course_id;

    public String getCourse_id() {
        return course_id;
    }
}
