/*
 * Maps a support-tickets JSON response onto Java objects through Gson. The outer object holds a
 * success flag, a message and a "data" list of tickets, and each ticket carries its own "answer"
 * list of reply entries. The @SerializedName strings, not the Java field names, set the JSON keys,
 * so fields can be renamed freely but editing an annotation changes what is read. Getters and
 * setters hand out and store the lists themselves, so callers and the model share one list.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SupportTicketsModel {

    /**
     * Boxed Boolean stays null when the key is absent, so unboxing getStatus() into a plain
     * boolean would then throw NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;

    @SerializedName("message")
    private String message;

    /**
     * Holds the tickets read from the "data" key and stays null when that key is missing, so check
     * it before iterating.
     */
    @SerializedName("data")
    private ArrayList<SupportTickets> supportTicketsArrayList;

    public SupportTicketsModel(Boolean status, String message, ArrayList<SupportTickets> supportTicketsArrayList) {
        this.status = status;
        this.message = message;
        this.supportTicketsArrayList = supportTicketsArrayList;
    }

    /**
     * Being a static nested class, it can be created as new
     * SupportTicketsModel.SupportTickets(...) without an outer instance.
     */
    public static class SupportTickets {

        @SerializedName("id")
        private String id;

        /**
         * Unlike the outer Boolean status, this per-ticket status arrives and is kept as a String.
         */
        @SerializedName("status")
        private String status;

        @SerializedName("reg_no")
        private String regNo;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("description")
        private String description;

        /**
         * The JSON key is "attachment" while the field and its accessors use the name imageUrl, so
         * keep the annotation when renaming.
         */
        @SerializedName("attachment")
        private String imageUrl;

        @SerializedName("category")
        private String category;

        @SerializedName("sub_category")
        private String subCategory;

        @SerializedName("subcat_id")
        private String subcatId;

        @SerializedName("created_at")
        private String createdAt;

        /**
         * Replies nested under the ticket's "answer" key; the same key name is reused for the text
         * field inside each TicketsAnswer.
         */
        @SerializedName("answer")
        private ArrayList<TicketsAnswer> ticketsAnswerArrayList;

        /**
         * Stores all eleven arguments as given, with no null checks, and keeps the caller's answer
         * list by reference instead of copying it.
         */
        public SupportTickets(String id, String status, String regNo, String mobile, String description, String imageUrl, String category, String subCategory, String subcatId, String createdAt, ArrayList<TicketsAnswer> ticketsAnswerArrayList) {
            this.id = id;
            this.status = status;
            this.regNo = regNo;
            this.mobile = mobile;
            this.description = description;
            this.imageUrl = imageUrl;
            this.category = category;
            this.subCategory = subCategory;
            this.subcatId = subcatId;
            this.createdAt = createdAt;
            this.ticketsAnswerArrayList = ticketsAnswerArrayList;
        }

        /**
         * Nested two levels deep, so outside code refers to it as
         * SupportTicketsModel.SupportTickets.TicketsAnswer.
         */
        public static class TicketsAnswer {

            @SerializedName("answer")
            private String answer;

            @SerializedName("type")
            private String type;

            @SerializedName("created_at")
            private String createdAt;

            public TicketsAnswer(String answer, String type, String createdAt) {
                this.answer = answer;
                this.type = type;
                this.createdAt = createdAt;
            }

            public String getAnswer() {
                return answer;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getType() {
                return type;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public String getCategory() {
            return category;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegNo() {
            return regNo;
        }

        public String getStatus() {
            return status;
        }

        public String getSubCategory() {
            return subCategory;
        }

        public String getSubcatId() {
            return subcatId;
        }

        /**
         * Returns the stored list itself, so adding or removing replies through it changes this
         * ticket.
         */
        public ArrayList<TicketsAnswer> getTicketsAnswerArrayList() {
            return ticketsAnswerArrayList;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubCategory(String subCategory) {
            this.subCategory = subCategory;
        }

        public void setSubcatId(String subcatId) {
            this.subcatId = subcatId;
        }

        public void setTicketsAnswerArrayList(ArrayList<TicketsAnswer> ticketsAnswerArrayList) {
            this.ticketsAnswerArrayList = ticketsAnswerArrayList;
        }
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * Returns the stored ticket list directly, which may be null if the response had no "data"
     * key.
     */
    public ArrayList<SupportTickets> getSupportTicketsArrayList() {
        return supportTicketsArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setSupportTicketsArrayList(ArrayList<SupportTickets> supportTicketsArrayList) {
        this.supportTicketsArrayList = supportTicketsArrayList;
    }

}
