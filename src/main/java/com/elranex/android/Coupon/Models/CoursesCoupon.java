package com.elranex.android.Coupon.Models;

import java.io.Serializable;

public class CoursesCoupon implements Serializable {
    private String coupon;
    private String cover_image;
    private String discount;
    private String final_mrp;
    private String id;
    private String is_purchased;
    private String mrp;
    private String tax;
    private String title;
    private String validity;
    private boolean is_select;

    public String getCoupon() {
        return coupon;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFinal_mrp() {
        return final_mrp;
    }

    public String getId() {
        return id;
    }

    public String getIs_purchased() {
        return is_purchased;
    }

    public String getMrp() {
        return mrp;
    }

    public String getTax() {
        return tax;
    }

    public String getTitle() {
        return title;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
