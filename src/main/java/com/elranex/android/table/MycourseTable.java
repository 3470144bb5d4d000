/*
 * One purchased course per user: ids, batch type, title, cover image, mrp, transaction id,
 * purchase and expiry dates, last read, a lock message, an expand flag, a delete marker and
 * ExtendValidity prices. Every field but autoid has a getter and a setter, and nothing here reads
 * or sets autoid.
 */
package com.elranex.android.table;

import com.elranex.android.Model.ExtendValidity;

import java.util.List;

public class MycourseTable {
    private int autoid;
    private String userid;
    private String id;
    private String batchtype;
    private String batch_id;
    private String title;
    private String cover_image;
    private String mrp;
    private String txn_id;
    private String purchase_date;
    /**
     * Both dates are plain text, so any comparison with the current date needs parsing by the
     * caller.
     */
    private String expiry_date;
    private String lastread;
    private String lock_message;
    /**
     * isExpand is a String, unlike delete, which is an int. Callers must compare it as text.
     */
    private String isExpand;
    private int delete;
    /**
     * Holds the same ExtendValidity type as Data's prices, but typed as a List. setPrices stores
     * the reference it is given.
     */
    private List<ExtendValidity> prices;

    public String getBatch_id() {
        return batch_id;
    }

    public String getBatchtype() {
        return batchtype;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getDelete() {
        return delete;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getId() {
        return id;
    }

    public String getIsExpand() {
        return isExpand;
    }

    public String getLastread() {
        return lastread;
    }

    public String getLock_message() {
        return lock_message;
    }

    public String getMrp() {
        return mrp;
    }

    public List<ExtendValidity> getPrices() {
        return prices;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public String getTitle() {
        return title;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public void setBatchtype(String batchtype) {
        this.batchtype = batchtype;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setLastread(String lastread) {
        this.lastread = lastread;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExpand(String isExpand) {
        this.isExpand = isExpand;
    }

    public void setLock_message(String lock_message) {
        this.lock_message = lock_message;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setPrices(List<ExtendValidity> prices) {
        this.prices = prices;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }
}
