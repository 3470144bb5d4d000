/*
 * Describes one listed course: ids, prices, images, validity and dates, lock and purchase details,
 * and EMI and extended-validity price options. The eight-argument constructor fills only id,
 * title, cover image, mrp, courseSp, validity, subject and language, so every other field keeps
 * its default. Most values are read-only strings; only expiry_date, lastread, prices, select and
 * delete have setters. Serializable, so an instance can be put in a Bundle or Intent.
 */
package com.elranex.android.Model;

import java.util.ArrayList;

public class Courselist implements java.io.Serializable {
    private String batch_id;
    private String colorCode;
    private String combo_course_ids;
    private String courseAttribute;
    private String courseSp;
    private String cover_image;
    private String descHeaderImage;
    private String expiry_date;
    private String holderType;
    private String id;
    private String isLive;
    private String is_locked;
    private String is_postal_available;
    private String lastread;
    private String lock_message;
    private String maintenanceText;
    private String mrp;
    private String payment_type;
    /**
     * Extended-validity price options; null until set, and setPrices replaces the list reference
     * rather than its contents.
     */
    private ArrayList<ExtendValidity> prices;
    /**
     * Written with the full name because the type lives in the Model.Courses package.
     */
    private ArrayList<com.elranex.android.Model.Courses.Emi> emi;
    private String purchase_date;
    private String title;
    private String txn_id;
    private String type_id;
    private String subject_id;
    private String lang_id;
    private String url;
    private String validity;
    /**
     * False by default and changed only through setSelect.
     */
    private boolean select;
    /**
     * An int, 0 by default and changed only through setDelete.
     */
    private int delete;

    /**
     * Every field not among the arguments keeps its default; for example, is_locked and
     * lock_message stay null, so readers must handle null.
     */
    public Courselist(String id, String title, String cover_image, String mrp, String courseSp, String validity, String subject_id, String lang_id) {
        this.id = id;
        this.title = title;
        this.cover_image = cover_image;
        this.mrp = mrp;
        this.courseSp = courseSp;
        this.validity = validity;
        this.subject_id = subject_id;
        this.lang_id = lang_id;
    }

    /**
     * Leaves every field at its default: null strings and lists, false select and 0 delete.
     */
    public Courselist() {
    }

    public String getBatch_id() {
        return batch_id;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getCombo_course_ids() {
        return combo_course_ids;
    }

    public String getCourseAttribute() {
        return courseAttribute;
    }

    public String getCourseSp() {
        return courseSp;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getDescHeaderImage() {
        return descHeaderImage;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getHolderType() {
        return holderType;
    }

    public String getId() {
        return id;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getIs_locked() {
        return is_locked;
    }

    public String getIs_postal_available() {
        return is_postal_available;
    }

    public String getLastread() {
        return lastread;
    }

    public void setLastread(String lastread) {
        this.lastread = lastread;
    }

    public String getLock_message() {
        return lock_message;
    }

    public String getMaintenanceText() {
        return maintenanceText;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public ArrayList<ExtendValidity> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<ExtendValidity> prices) {
        this.prices = prices;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public String getTitle() {
        return title;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getType_id() {
        return type_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getLang_id() {
        return lang_id;
    }

    public String getUrl() {
        return url;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public ArrayList<com.elranex.android.Model.Courses.Emi> getEmi() {
        return emi;
    }
}
