/*
 * Holds the library data: a data list and separate batch, free and paid Courselist lists, each
 * null until it is filled. BatchFragment, FreeFragment and PaidFragment each read one list, and
 * the free and paid tabs use the setters to restore theirs from fragment arguments.
 */
package com.elranex.android.home.model;

import com.elranex.android.Model.Courselist;

import java.util.List;

public class MyCourse {
    private List<Courselist> data;
    private List<Courselist> batchcourse;
    private List<Courselist> freecourse;
    private List<Courselist> paid_course;

    public List<Courselist> getData() {
        return data;
    }

    public List<Courselist> getBatchcourse() {
        return batchcourse;
    }

    public void setBatchcourse(List<Courselist> batchcourse) {
        this.batchcourse = batchcourse;
    }

    public List<Courselist> getFreecourse() {
        return freecourse;
    }

    public void setFreecourse(List<Courselist> freecourse) {
        this.freecourse = freecourse;
    }

    public List<Courselist> getPaid_course() {
        return paid_course;
    }

    public void setPaid_course(List<Courselist> paid_course) {
        this.paid_course = paid_course;
    }
}
