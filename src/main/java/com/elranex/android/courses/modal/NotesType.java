/*
 * Serializable holder of the id, notes_name, notes_icon, mrp, course_sp and tax strings, each
 * exposed only through a getter; being Serializable, one instance can be put into an Intent or
 * Bundle as a single value.
 */
package com.elranex.android.courses.modal;

import java.io.Serializable;

public class NotesType implements Serializable {
    private String course_sp;
    private String id;
    private String mrp;
    private String notes_icon;
    private String notes_name;
    private String tax;

    public String getCourse_sp() {
        return course_sp;
    }

    public String getId() {
        return id;
    }

    public String getMrp() {
        return mrp;
    }

    public String getNotes_icon() {
        return notes_icon;
    }

    public String getNotes_name() {
        return notes_name;
    }

    public String getTax() {
        return tax;
    }
}
