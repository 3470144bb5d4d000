/*
 * Maps the banner response body for Gson: a status and a message string, an unread notification
 * count, a support number, a list of contact entries and the list of Banner items, each reached
 * through a plain getter and setter.
 */
package com.elranex.android.offline.ui.home.data.bannner;

import com.elranex.android.offline.model.LoginModel2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BannerData {
    @SerializedName("status")
    private String status;
    /**
     * The JSON key message is stored in a field named massage, read and written through getMassage
     * and setMassage.
     */
    @SerializedName("message")
    private String massage;
    /**
     * A primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("unread_notifications")
    private int unreadNotifications;
    @SerializedName("support_number")
    private String supportNumber;
    @SerializedName("contact_us")
    private ArrayList<LoginModel2.ContactUs> contactUs = null;

    /**
     * Starts as null and stays null when the key is missing or null in the JSON, so callers must
     * check before iterating.
     */
    @SerializedName("data")
    private ArrayList<Banner> data = null;

    public ArrayList<LoginModel2.ContactUs> getContactUs() {
        return contactUs;
    }

    public ArrayList<Banner> getData() {
        return data;
    }

    public String getMassage() {
        return massage;
    }

    public String getStatus() {
        return status;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public int getUnreadNotifications() {
        return unreadNotifications;
    }

    public void setContactUs(ArrayList<LoginModel2.ContactUs> contactUs) {
        this.contactUs = contactUs;
    }

    public void setData(ArrayList<Banner> data) {
        this.data = data;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupportNumber(String supportNumber) {
        this.supportNumber = supportNumber;
    }

    public void setUnreadNotifications(int unreadNotifications) {
        this.unreadNotifications = unreadNotifications;
    }
}
