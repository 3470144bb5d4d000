/*
 * Maps a meetings response for Gson: a Boolean status, a message and a list of meeting entries
 * under the "meetings" key. Gson matches each JSON key to the field carrying that @SerializedName
 * value, so the Java names can differ from the wire names. The nested MeetingsList class is
 * static, so it can be created on its own without a MeetingsModel instance. Every value is kept
 * exactly as the server sent it, with no conversion.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingsModel {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    /**
     * Despite the plural field name, this holds one List whose elements are single meetings. It is
     * null when the "meetings" key is absent.
     */
    @SerializedName("meetings")
    private List<MeetingsList> meetingsLists;

    /**
     * Stores the list reference as given, so later changes to the caller's list are visible
     * through this model.
     */
    public MeetingsModel(Boolean status, String message, List<MeetingsList> meetingsLists) {
        this.status = status;
        this.message = message;
        this.meetingsLists = meetingsLists;
    }

    public List<MeetingsList> getMeetingsLists() {
        return meetingsLists;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMeetingsLists(List<MeetingsList> meetingsLists) {
        this.meetingsLists = meetingsLists;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * One meeting entry. All eight fields are Strings, so date and time are neither combined nor
     * parsed here, and callers that need ordering or comparison must parse them.
     */
    public static class MeetingsList {
        @SerializedName("topic")
        private String topic;
        @SerializedName("meeting_id")
        private String meetingId;
        /**
         * The password and, below, the token are held and returned as plain Strings. toString is
         * not overridden, so printing the object shows only the class name and hash, not these
         * values.
         */
        @SerializedName("meeting_password")
        private String meetingPassword;
        @SerializedName("date")
        private String date;
        @SerializedName("time")
        private String time;
        @SerializedName("token")
        private String token;
        /**
         * start_url and image_url are stored as text only, and nothing here checks that they are
         * well-formed URLs.
         */
        @SerializedName("start_url")
        private String startUrl;
        @SerializedName("image_url")
        private String imageUrl;

        /**
         * All eight parameters are Strings in the order topic, meetingId, meetingPassword, date,
         * time, token, startUrl, imageUrl, so a swapped pair compiles without warning.
         */
        public MeetingsList(String topic, String meetingId, String meetingPassword, String date, String time, String token, String startUrl, String imageUrl) {
            this.topic = topic;
            this.meetingId = meetingId;
            this.meetingPassword = meetingPassword;
            this.date = date;
            this.time = time;
            this.token = token;
            this.startUrl = startUrl;
            this.imageUrl = imageUrl;
        }

        public String getDate() {
            return date;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMeetingId() {
            return meetingId;
        }

        public String getMeetingPassword() {
            return meetingPassword;
        }

        public String getStartUrl() {
            return startUrl;
        }

        public String getTime() {
            return time;
        }

        public String getToken() {
            return token;
        }

        public String getTopic() {
            return topic;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMeetingId(String meetingId) {
            this.meetingId = meetingId;
        }

        public void setMeetingPassword(String meetingPassword) {
            this.meetingPassword = meetingPassword;
        }

        public void setStartUrl(String startUrl) {
            this.startUrl = startUrl;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }
}
