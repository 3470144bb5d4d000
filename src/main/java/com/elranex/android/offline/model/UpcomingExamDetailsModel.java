/*
 * Maps the upcoming-exams response through Gson: a success flag, a message and a list of exams
 * read from the "upexam_details" key rather than "data". Each exam carries an id, a numeric
 * student status, a name, a date string, a location and an exam status.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpcomingExamDetailsModel {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("message")
    private String message;

    /**
     * Filled from "upexam_details", so a response without that key leaves this list null.
     */
    @SerializedName("upexam_details")
    private ArrayList<UpcomingExamDetails> upcomingExamDetailsArrayList;

    public UpcomingExamDetailsModel(Boolean status, String message, ArrayList<UpcomingExamDetails> upcomingExamDetailsArrayList) {
        this.status = status;
        this.message = message;
        this.upcomingExamDetailsArrayList = upcomingExamDetailsArrayList;
    }

    public static class UpcomingExamDetails {

        @SerializedName("id")
        private String id;

        /**
         * Primitive int, so a missing "stu_status" reads as 0 rather than null and cannot be told
         * apart from a zero that was actually sent.
         */
        @SerializedName("stu_status")
        private int stuStatus;

        @SerializedName("exam_name")
        private String examName;

        /**
         * JSON "exam_date" is stored under the name dateTime and kept as unparsed text.
         */
        @SerializedName("exam_date")
        private String dateTime;

        @SerializedName("exam_location")
        private String examLocation;

        @SerializedName("exam_status")
        private String examStatus;

        /**
         * Sets only four fields, so objects built this way keep id as null and stuStatus as 0
         * until the setters are called.
         */
        public UpcomingExamDetails(String examName, String dateTime, String examLocation, String examStatus) {
            this.examName = examName;
            this.dateTime = dateTime;
            this.examLocation = examLocation;
            this.examStatus = examStatus;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getExamLocation() {
            return examLocation;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamStatus() {
            return examStatus;
        }

        public String getId() {
            return id;
        }

        public int getStuStatus() {
            return stuStatus;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setExamLocation(String examLocation) {
            this.examLocation = examLocation;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setExamStatus(String examStatus) {
            this.examStatus = examStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStuStatus(int stuStatus) {
            this.stuStatus = stuStatus;
        }
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public ArrayList<UpcomingExamDetails> getUpcomingExamDetailsArrayList() {
        return upcomingExamDetailsArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setUpcomingExamDetailsArrayList(ArrayList<UpcomingExamDetails> upcomingExamDetailsArrayList) {
        this.upcomingExamDetailsArrayList = upcomingExamDetailsArrayList;
    }

}
