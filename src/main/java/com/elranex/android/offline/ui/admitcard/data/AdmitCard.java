/*
 * Holds one admit card record as Gson fills it from JSON. Each field is mapped from its snake_case
 * key by @SerializedName and has a plain getter and setter with no checks.
 */
package com.elranex.android.offline.ui.admitcard.data;

import com.google.gson.annotations.SerializedName;

public class AdmitCard {

    @SerializedName("admit_card_url")
    private String admitCardUrl;

    @SerializedName("reg_no")
    private String regNo;

    @SerializedName("roll_number")
    private String rollNumber;

    /**
     * AdmitCardAdapter shows only the part of this value before the first space, so it must be
     * non-null for that adapter to bind the row.
     */
    @SerializedName("submit_date")
    private String submitDate;

    public String getAdmitCardUrl() {
        return admitCardUrl;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setAdmitCardUrl(String admitCardUrl) {
        this.admitCardUrl = admitCardUrl;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setRollNumber(String rollNumber) {
        this.rollNumber = rollNumber;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }
}
