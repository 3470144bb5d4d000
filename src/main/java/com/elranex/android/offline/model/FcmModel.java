/*
 * Gson-mapped reply holding app-level settings. It carries a status, message, vehicle number,
 * version code with update URL, student validity, an in-app message object, a chat flag and a user
 * type. The no-argument constructor lets Gson build an empty instance and fill its fields from
 * JSON.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

public class FcmModel {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("message")
    private String massage;
    @SerializedName("vehicles_no")
    private String vehiclesNo;
    /**
     * Primitive int, so a reply without "version" leaves 0 instead of null.
     */
    @SerializedName("version")
    private int versionCode;
    @SerializedName("updateurl")
    private String updateUrl;
    /**
     * Primitive boolean, which defaults to false when the key is missing.
     */
    @SerializedName("student_validity")
    private boolean studentValidity;
    /**
     * Bound to the key "inapp-massage" exactly; the hyphen and spelling must match the JSON.
     */
    @SerializedName("inapp-massage")
    private InAppMessage inAppMessage;
    /**
     * Boxed Boolean that stays null when "chat_with_us" is absent.
     */
    @SerializedName("chat_with_us")
    private Boolean chatWithUS;
    @SerializedName("user_type")
    private String userType;


    public FcmModel() {
    }

    public Boolean getChatWithUS() {
        return chatWithUS;
    }

    public InAppMessage getInAppMessage() {
        return inAppMessage;
    }

    public String getMassage() {
        return massage;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUserType() {
        return userType;
    }

    public String getVehiclesNo() {
        return vehiclesNo;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isStudentValidity() {
        return studentValidity;
    }

    public void setChatWithUS(Boolean chatWithUS) {
        this.chatWithUS = chatWithUS;
    }

    public void setInAppMessage(InAppMessage inAppMessage) {
        this.inAppMessage = inAppMessage;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStudentValidity(boolean studentValidity) {
        this.studentValidity = studentValidity;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehiclesNo(String vehiclesNo) {
        this.vehiclesNo = vehiclesNo;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }


    /**
     * Sets seven of the nine fields; inAppMessage and chatWithUS stay null when built this way.
     */
    public FcmModel(Boolean status, String massage, String vehiclesNo, int versionCode, String updateUrl, boolean studentValidity, String userType) {
        this.status = status;
        this.massage = massage;
        this.vehiclesNo = vehiclesNo;
        this.versionCode = versionCode;
        this.updateUrl = updateUrl;
        this.studentValidity = studentValidity;
        this.userType = userType;
    }
}
