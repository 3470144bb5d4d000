/*
 * Gson-mapped login reply: a status flag and message plus user details. These are batch id and
 * name, sname, reg_number, otp, image, mobile, user type and vehicle number. Every member except
 * status is a string as sent, and the no-argument constructor lets Gson fill an empty instance.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

public class LoginModel {
    @SerializedName("status")
    private Boolean status;
    /**
     * Unlike the other responses here, the message is read from the key "massage", so a reply
     * using "message" leaves it null.
     */
    @SerializedName("massage")
    private String massage;
    @SerializedName("batch_id")
    private String batchId;
    @SerializedName("batch_name")
    private String batchName;
    @SerializedName("sname")
    private String sname;
    @SerializedName("reg_number")
    private String regNumber;
    @SerializedName("otp")
    private String otp;
    /**
     * Read from the key "s_image", although the field and its getter use image.
     */
    @SerializedName("s_image")
    private String image;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("user_type")
    private String userType;
    @SerializedName("vehicles_no")
    private String vehiclesNo;

    /**
     * Takes eleven arguments in the order status, massage, batchId, batchName, sname, regNumber,
     * otp, image, mobile, userType, vehiclesNo. The ten after status are all strings, so a swapped
     * pair compiles without error.
     */
    public LoginModel(Boolean status, String massage, String batchId, String batchName, String sname, String regNumber, String otp, String image, String mobile, String userType, String vehiclesNo) {
        this.status = status;
        this.massage = massage;
        this.batchId = batchId;
        this.batchName = batchName;
        this.sname = sname;
        this.regNumber = regNumber;
        this.otp = otp;
        this.image = image;
        this.mobile = mobile;
        this.userType = userType;
        this.vehiclesNo = vehiclesNo;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getImage() {
        return image;
    }

    public String getMassage() {
        return massage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public String getSname() {
        return sname;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getUserType() {
        return userType;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehiclesNo(String vehiclesNo) {
        this.vehiclesNo = vehiclesNo;
    }

    /**
     * Needed by Gson and by callers that fill the model through setters.
     */
    public LoginModel() {
    }
}
