/*
 * Carries a notification list response for Gson: the "data" array becomes a List of Notification,
 * alongside a Boolean status and the "message" text held in massage. Its fields, keys and methods
 * mirror NotificationModel exactly.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationByDashboardModel {
    @SerializedName("data")
    private List<Notification> notification = null;
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String massage;

    public NotificationByDashboardModel() {}

    public String getMassage() {
        return massage;
    }

    public List<Notification> getNotification() {
        return notification;
    }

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

    /**
     * Stores the given list reference without copying it.
     */
    public NotificationByDashboardModel(Boolean status, String massage, List<Notification> notification) {
        this.status = status;
        this.massage = massage;
        this.notification = notification;
    }
}
