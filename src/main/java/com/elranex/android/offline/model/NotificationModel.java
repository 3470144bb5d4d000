/*
 * Holds a notification list response for Gson with the same three keys as
 * NotificationByDashboardModel: the "data" array as a List of Notification, a Boolean "status",
 * and the "message" text stored in massage.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel {
    @SerializedName("data")
    private List<Notification> notification = null;
    @SerializedName("status")
    private Boolean status;
    /**
     * Spelled massage in Java but bound to the JSON key "message".
     */
    @SerializedName("message")
    private String massage;

    public NotificationModel() {}

    public String getMassage() {
        return massage;
    }

    public List<Notification> getNotification() {
        return notification;
    }

    /**
     * Returns null, not false, when "status" was missing, because the field is a boxed Boolean.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setNotification(List<Notification> notification) {
        this.notification = notification;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public NotificationModel(Boolean status, String massage, List<Notification> notification) {
        this.status = status;
        this.massage = massage;
        this.notification = notification;
    }
}
