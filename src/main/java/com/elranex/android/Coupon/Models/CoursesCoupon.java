/*
 * A model of one course a coupon can apply to, passed between screens as Serializable. Its fields
 * carry the JSON key names, and only is_select can be changed after loading. The nested Coupon is
 * a smaller record than the top-level Coupon model.
 */
package com.elranex.android.Coupon.Models;

import java.io.Serializable;

public class CoursesCoupon implements Serializable {
    private Coupon coupon;
    private String cover_image;
    private String discount;
    private String final_mrp;
    private String id;
    private String is_purchased;
    private String mrp;
    private String tax;
    private String title;
    private String validity;
    /**
     * The only mutable field. It is false unless set, and the setter below changes it.
     */
    private boolean is_select;

    public Coupon getCoupon() {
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

    /**
     * A separate class from the top-level Coupon model. It holds only the id, title, type and
     * value of the coupon applied to this course.
     */
    public static class Coupon implements Serializable {
        private String id;
        private String coupon_title;
        private String coupon_type;
        private String coupon_value;

        public String getId() {
            return id;
        }

        public String getCoupon_title() {
            return coupon_title;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_value() {
            return coupon_value;
        }
    }
}
