/*
 * Holds the parsed body of a login response for Gson: a Boolean status, a message, an OTP string,
 * a user type, a list of student records under the "data" key and a list of contact entries under
 * "contact_us". Each field's @SerializedName value is the JSON key Gson reads or writes, so
 * renaming a Java field leaves the wire format alone, but changing an annotation string changes
 * it. The two nested types describe the list elements. Both are inner (non-static) classes, so
 * building one with new from outside needs an existing LoginModel2 instance, as in outer.new
 * ContactUs(name, url). No field is validated or defaulted, and anything absent from the JSON
 * stays null.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginModel2 {

    /**
     * Boxed Boolean rather than boolean, so a response without "status" leaves it null. Unboxing
     * it in an if, or assigning it to a boolean, would then throw NullPointerException, so check
     * for null first.
     */
    @SerializedName("status")
    private Boolean status;
    /**
     * Bound to the JSON key "message" even though the field and its accessors are spelled massage,
     * so callers read the server's message through getMassage.
     */
    @SerializedName("message")
    private String massage;
    /**
     * Kept as a String, so a code sent as the text "0421" keeps its leading zero, which converting
     * it to a number would drop.
     */
    @SerializedName("otp")
    private String otp;
    @SerializedName("user_type")
    private String userType;
    /**
     * Filled from the JSON array under "data". It stays null, not empty, when the key is missing,
     * so iterate only after a null check.
     */
    @SerializedName("data")
    private ArrayList<StudentDetails> studentDetailsList;
    /**
     * Filled from the "contact_us" array, with the same null-when-missing rule as the student
     * list.
     */
    @SerializedName("contact_us")
    private ArrayList<ContactUs> contactUs;

    /**
     * Gson uses a no-argument constructor when one exists, so it creates the object here and then
     * sets the fields by reflection, not through the setters.
     */
    public LoginModel2() {}

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * model.
     */
    public ArrayList<ContactUs> getContactUs() {
        return contactUs;
    }

    public String getMassage() {
        return massage;
    }

    public String getOtp() {
        return otp;
    }

    public Boolean getStatus() {
        return status;
    }

    public ArrayList<StudentDetails> getStudentDetailsList() {
        return studentDetailsList;
    }

    public String getUserType() {
        return userType;
    }

    public void setContactUs(ArrayList<ContactUs> contactUs) {
        this.contactUs = contactUs;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStudentDetailsList(ArrayList<StudentDetails> studentDetailsList) {
        this.studentDetailsList = studentDetailsList;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Assigns all six fields as given, keeping the list references rather than copying them. Nulls
     * are accepted for every argument.
     */
    public LoginModel2(Boolean status, String massage, String otp, String userType, ArrayList<StudentDetails> studentDetailsList, ArrayList<ContactUs> contactUs) {
        this.status = status;
        this.massage = massage;
        this.otp = otp;
        this.userType = userType;
        this.studentDetailsList = studentDetailsList;
        this.contactUs = contactUs;
    }

    /**
     * Inner class without static, so each instance is tied to an enclosing LoginModel2. The url is
     * kept as raw text and is not checked.
     */
    public class ContactUs {
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public ContactUs(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One student record from "data". All twelve fields are Strings, including those holding
     * dates, times and phone numbers, so any parsing or formatting is left to callers.
     */
    public class StudentDetails {
        @SerializedName("batch_id")
        private String batchId;
        @SerializedName("batch_name")
        private String batchName;
        @SerializedName("sname")
        private String sname;
        @SerializedName("reg_number")
        private String regNumber;
        @SerializedName("s_image")
        private String image;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("vehicles_no")
        private String vehiclesNo;
        @SerializedName("course")
        private String courseName;
        /**
         * The Java name startDate is bound to the JSON key "batch_date", and timing below is bound
         * to "batch_time". Match fields to the payload by the annotation string, not by the Java
         * name.
         */
        @SerializedName("batch_date")
        private String startDate;
        @SerializedName("batch_time")
        private String timing;
        @SerializedName("batch_location")
        private String location;
        @SerializedName("support_number")
        private String supportNumber;

        /**
         * Argument order must match the field list. Every argument is a String, so swapping two of
         * them still compiles.
         */
        public StudentDetails(String batchId, String batchName, String sname, String regNumber, String image, String mobile, String vehiclesNo, String courseName, String startDate, String timing, String location, String supportNumber) {
            this.batchId = batchId;
            this.batchName = batchName;
            this.sname = sname;
            this.regNumber = regNumber;
            this.image = image;
            this.mobile = mobile;
            this.vehiclesNo = vehiclesNo;
            this.courseName = courseName;
            this.startDate = startDate;
            this.timing = timing;
            this.location = location;
            this.supportNumber = supportNumber;
        }

        public String getBatchId() {
            return batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getImage() {
            return image;
        }

        public String getLocation() {
            return location;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRegNumber() {
            return regNumber;
        }

        public String getSname() {
            return sname;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getSupportNumber() {
            return supportNumber;
        }

        public String getTiming() {
            return timing;
        }

        public String getVehiclesNo() {
            return vehiclesNo;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRegNumber(String regNumber) {
            this.regNumber = regNumber;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setSupportNumber(String supportNumber) {
            this.supportNumber = supportNumber;
        }

        public void setTiming(String timing) {
            this.timing = timing;
        }

        public void setVehiclesNo(String vehiclesNo) {
            this.vehiclesNo = vehiclesNo;
        }
    }
}
