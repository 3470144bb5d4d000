/*
 * Wraps an admit card reply. Gson maps the JSON keys status, message and data onto three fields,
 * and data becomes the list of AdmitCard records.
 */
package com.elranex.android.offline.ui.admitcard.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdmitCardModel {

    @SerializedName("status")
    private String status;

    /**
     * The JSON key "message" is stored in the field massage and is read and written through
     * getMassage and setMassage.
     */
    @SerializedName("message")
    private String massage;

    @SerializedName("data")
    private ArrayList<AdmitCard> admitCard;

    public ArrayList<AdmitCard> getAdmitCard() {
        return admitCard;
    }

    public String getMassage() {
        return massage;
    }

    public String getStatus() {
        return status;
    }

    public void setAdmitCard(ArrayList<AdmitCard> admitCard) {
        this.admitCard = admitCard;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
