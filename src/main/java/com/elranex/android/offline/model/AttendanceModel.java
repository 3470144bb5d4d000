/*
 * Gson-mapped shape of an attendance response: a status flag and message, then a list of days,
 * each day holding a list of in and out time pairs. @SerializedName binds each JSON key to its
 * field, so a field can be renamed freely, but changing an annotation string breaks the mapping.
 * Getters hand out the stored lists themselves, so changes made through them show in the model.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendanceModel {
    /**
     * Boxed Boolean, so a response without status leaves null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    /**
     * At this level the key "date" holds the array of days, while inside AttendanceDate the same
     * key is a single string.
     */
    @SerializedName("date")
    private ArrayList<AttendanceDate> attendanceDateArrayList;


    public AttendanceModel(Boolean status, String message, ArrayList<AttendanceDate> attendanceDateArrayList) {
        this.status = status;
        this.message = message;
        this.attendanceDateArrayList = attendanceDateArrayList;
    }

    public ArrayList<AttendanceDate> getAttendanceDateArrayList() {
        return attendanceDateArrayList;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setAttendanceDateArrayList(ArrayList<AttendanceDate> attendanceDateArrayList) {
        this.attendanceDateArrayList = attendanceDateArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


    /**
     * One day of attendance. Its id and date stay as the raw strings from the response, with no
     * parsing or format check.
     */
    public static class AttendanceDate {
        @SerializedName("id")
        private String id;
        @SerializedName("date")
        private String date;
        /**
         * Null when the key is absent, so callers iterating it need a null check.
         */
        @SerializedName("attendance_time")
        private ArrayList<AttendanceTime> attendanceTimeArrayList;


        public AttendanceDate(String id, String date, ArrayList<AttendanceTime> attendanceTimeArrayList) {
            this.id = id;
            this.date = date;
            this.attendanceTimeArrayList = attendanceTimeArrayList;
        }

        public ArrayList<AttendanceTime> getAttendanceTimeArrayList() {
            return attendanceTimeArrayList;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public void setAttendanceTimeArrayList(ArrayList<AttendanceTime> attendanceTimeArrayList) {
            this.attendanceTimeArrayList = attendanceTimeArrayList;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(String id) {
            this.id = id;
        }


        /**
         * One in and out pair. Both times are kept as raw strings, so comparing or sorting them
         * needs parsing first.
         */
        public static class AttendanceTime {
            @SerializedName("id")
            private String id;
            @SerializedName("in_time")
            private String inTime;
            @SerializedName("out_time")
            private String outTime;

            public AttendanceTime(String id, String inTime, String outTime) {
                this.id = id;
                this.inTime = inTime;
                this.outTime = outTime;
            }

            public String getId() {
                return id;
            }

            public String getInTime() {
                return inTime;
            }

            public String getOutTime() {
                return outTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInTime(String inTime) {
                this.inTime = inTime;
            }

            public void setOutTime(String outTime) {
                this.outTime = outTime;
            }
        }


    }
}
