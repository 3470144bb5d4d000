/*
 * Maps the day's timetable response through Gson. An outer flag and message sit over a "data" list
 * of courses, and each course has a venue, a remark and a DPP link plus a "classes" list of
 * per-subject periods with start and end times. Keys are fixed by @SerializedName, so field
 * renames are harmless but annotation edits change what is read. The model can be created empty
 * through the no-argument constructor and filled with setters, or built whole with the
 * three-argument constructor at the end of the class.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TodayTimeTableModel {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("message")
    private String message;

    /**
     * Explicitly null until it is set, so callers must null-check it before looping over courses.
     */
    @SerializedName("data")
    private ArrayList<TodayTimeTableCourseDetail> todayTimeTableCourseDetailArrayList = null;

    /**
     * Leaves status, message and the course list null so they can be filled later through the
     * setters.
     */
    public TodayTimeTableModel() {

    }

    public static class TodayTimeTableCourseDetail {

        @SerializedName("course_name")
        private String courseName;

        @SerializedName("venue")
        private String venue;

        /**
         * Course-level remark; each period in "classes" has its own separate "remark" field, read
         * from inside that period's object.
         */
        @SerializedName("remark")
        private String remark;

        /**
         * Kept as the raw string from "dpp_url"; nothing here parses or checks it as a URL.
         */
        @SerializedName("dpp_url")
        private String dppUrl;

        @SerializedName("classes")
        private ArrayList<TodayTimeTableSubjectDetail> todayTimeTableSubjectDetailArrayList = null;

        public TodayTimeTableCourseDetail(String courseName, String venue, String remark, String dppUrl, ArrayList<TodayTimeTableSubjectDetail> todayTimeTableSubjectDetailArrayList) {
            this.courseName = courseName;
            this.venue = venue;
            this.remark = remark;
            this.dppUrl = dppUrl;
            this.todayTimeTableSubjectDetailArrayList = todayTimeTableSubjectDetailArrayList;
        }

        /**
         * Not static, so every instance is tied to an enclosing TodayTimeTableCourseDetail, and
         * Java code must build it as course.new TodayTimeTableSubjectDetail(...).
         */
        public class TodayTimeTableSubjectDetail {

            @SerializedName("remark")
            private String remark;

            /**
             * JSON "stime" and "etime" fill sTime and eTime as plain strings with no time parsing,
             * and their accessors are spelled getsTime, geteTime, setsTime and seteTime.
             */
            @SerializedName("stime")
            private String sTime;

            @SerializedName("etime")
            private String eTime;

            @SerializedName("subject")
            private String subject;

            @SerializedName("class_id")
            private String classId;

            public TodayTimeTableSubjectDetail(String remark, String sTime, String eTime, String subject, String classId) {
                this.remark = remark;
                this.sTime = sTime;
                this.eTime = eTime;
                this.subject = subject;
                this.classId = classId;
            }

            public String getClassId() {
                return classId;
            }

            public String getRemark() {
                return remark;
            }

            public String getSubject() {
                return subject;
            }

            public String geteTime() {
                return eTime;
            }

            public String getsTime() {
                return sTime;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void seteTime(String eTime) {
                this.eTime = eTime;
            }

            public void setsTime(String sTime) {
                this.sTime = sTime;
            }
        }

        public String getCourseName() {
            return courseName;
        }

        public String getDppUrl() {
            return dppUrl;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Returns the stored list itself, so edits made through it change this course's periods.
         */
        public ArrayList<TodayTimeTableSubjectDetail> getTodayTimeTableSubjectDetailArrayList() {
            return todayTimeTableSubjectDetailArrayList;
        }

        public String getVenue() {
            return venue;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setDppUrl(String dppUrl) {
            this.dppUrl = dppUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTodayTimeTableSubjectDetailArrayList(ArrayList<TodayTimeTableSubjectDetail> todayTimeTableSubjectDetailArrayList) {
            this.todayTimeTableSubjectDetailArrayList = todayTimeTableSubjectDetailArrayList;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public ArrayList<TodayTimeTableCourseDetail> getTodayTimeTableCourseDetailArrayList() {
        return todayTimeTableCourseDetailArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTodayTimeTableCourseDetailArrayList(ArrayList<TodayTimeTableCourseDetail> todayTimeTableCourseDetailArrayList) {
        this.todayTimeTableCourseDetailArrayList = todayTimeTableCourseDetailArrayList;
    }

    /**
     * Full constructor that stores the given course list by reference without copying it.
     */
    public TodayTimeTableModel(Boolean status, String message, ArrayList<TodayTimeTableCourseDetail> todayTimeTableCourseDetailArrayList) {
        this.status = status;
        this.message = message;
        this.todayTimeTableCourseDetailArrayList = todayTimeTableCourseDetailArrayList;
    }

}
