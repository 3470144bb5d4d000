/*
 * A Gson model of one coupon from the get_coupon response. Its fields carry the JSON key names and
 * are read only through getters.
 */
package com.elranex.android.Coupon.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Coupon implements Serializable {
    private String id;
    private String coupon_code;
    private String discount;
    private String valid_till;
    private String exceed_message;
    private String is_all_course;
    /**
     * The courses this coupon covers. Gson leaves this null when the JSON has no courses key.
     */
    private ArrayList<CoursesCoupon> courses;

    public String getId() {
        return id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getDiscount() {
        return discount;
    }

    public String getValid_till() {
        return valid_till;
    }

    public String getExceed_message() {
        // This never returns null: a missing exceed message reads as an empty string.
        return exceed_message == null ? "" : exceed_message;
    }

    public String getIs_all_course() {
        return is_all_course;
    }

    public ArrayList<CoursesCoupon> getCourses() {
        return courses;
    }
}
