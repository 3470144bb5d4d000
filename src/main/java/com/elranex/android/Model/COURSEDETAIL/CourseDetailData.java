/*
 * Holds one course's details: id, purchase flag, title, prices, header image, validity, reward and
 * cover-video links, end date and note types. Every value except notes_type is kept as a String,
 * so callers convert prices and flags themselves. Only mrp, tax and courseSp can be changed, and
 * courseSp has a setter but no getter.
 */
package com.elranex.android.Model.COURSEDETAIL;

import com.elranex.android.courses.modal.NotesType;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseDetailData implements Serializable {
    private String id;
    private String isPurchased;
    private String title;
    private String mrp;
    private String tax;
    private String courseSp;
    private String descHeaderImage;
    private String validity;
    private String reward_url;
    private String cover_video;
    private String valid_to;
    /**
     * The list is returned as stored, not copied, and is null when never filled.
     */
    private ArrayList<NotesType> notes_type;

    public String getId() {
        return id;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    public String getTitle() {
        return title;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setCourseSp(String courseSp) {
        this.courseSp = courseSp;
    }

    public String getDescHeaderImage() {
        return descHeaderImage;
    }

    public String getValidity() {
        return validity;
    }

    public String getReward_url() {
        return reward_url;
    }

    public String getCover_video() {
        return cover_video;
    }

    public String getValid_to() {
        return valid_to;
    }

    public ArrayList<NotesType> getNotes_type() {
        return notes_type;
    }
}
