/*
 * Holds one purchase for display: delivery and transaction status, payment method and id, purchase
 * date, title, cover image, mrp, a tracking link and a list of ExtendValidity prices. There are
 * only getters and no constructor, so every field gets its value from reflection-based filling,
 * such as JSON mapping or Java deserialization. Any field the source omits stays null.
 */
package com.elranex.android.purchasehistory.model;

import com.elranex.android.Model.ExtendValidity;

import java.io.Serializable;
import java.util.ArrayList;

public class Data implements Serializable {
    private String delivery_status;
    private String cover_image;
    private String mrp;
    private String pay_via;
    private String payment_id;
    /**
     * Declared as ArrayList rather than List. MycourseTable keeps the same ExtendValidity entries
     * as a List.
     */
    private ArrayList<ExtendValidity> prices;
    private String purchase_date;
    private String title;
    private String transaction_status;
    private String track_url_1;

    public String getDelivery_status() {
        return delivery_status;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPay_via() {
        return pay_via;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public ArrayList<ExtendValidity> getPrices() {
        return prices;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public String getTitle() {
        return title;
    }

    public String getTransaction_status() {
        return transaction_status;
    }

    public String getTrack_url_1() {
        return track_url_1;
    }
}
