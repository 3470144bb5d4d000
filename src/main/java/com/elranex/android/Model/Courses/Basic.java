/*
 * Holds a course's summary values as strings, all set at once by a single constructor. Only the id
 * can be read back through a method. Because the class is Serializable, each field must stay a
 * serializable type, and every String field is one.
 */
package com.elranex.android.Model.Courses;

import java.io.Serializable;

public class Basic implements Serializable {
    private String cover_image;
    private String id;
    private String title;
    private String course_sp;
    private String desc_header_image;
    private String course_attribute;
    private String validity;
    private String payment_type;
    private String color_code;
    private String is_purchased;
    private String mrp;
    private String course_attribute_hindi;
    private String tax;
    private String start_date;
    private String is_postal_available;
    private String holder_type;
    private String course_type;

    /**
     * Takes all seventeen values by position and all as String, so two swapped arguments still
     * compile and quietly land in the wrong fields. Keep every call site in exactly this order.
     */
    public Basic(String cover_image, String id, String title, String course_sp, String desc_header_image, String course_attribute, String validity, String payment_type, String color_code, String is_purchased, String mrp, String course_attribute_hindi, String tax, String start_date, String is_postal_available, String holder_type, String course_type) {
        this.cover_image = cover_image;
        this.id = id;
        this.title = title;
        this.course_sp = course_sp;
        this.desc_header_image = desc_header_image;
        this.course_attribute = course_attribute;
        this.validity = validity;
        this.payment_type = payment_type;
        this.color_code = color_code;
        this.is_purchased = is_purchased;
        this.mrp = mrp;
        this.course_attribute_hindi = course_attribute_hindi;
        this.tax = tax;
        this.start_date = start_date;
        this.is_postal_available = is_postal_available;
        this.holder_type = holder_type;
        this.course_type = course_type;
    }

    public String getId() {
        return id;
    }
}
