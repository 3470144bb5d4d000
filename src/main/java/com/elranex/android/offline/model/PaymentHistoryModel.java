/*
 * Represents a payment history response for Gson: a Boolean status, a message, three fee figures
 * and a list of receipts under "data". Each receipt is a static nested PaymentHistory with a date
 * and an amount. All amounts stay as the Strings received. The class does no sums or checks, so it
 * enforces no relation between paid, due and total fee.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentHistoryModel {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    /**
     * Fees are Strings, so callers must parse them before doing arithmetic. A non-numeric or empty
     * value makes Double.parseDouble or new BigDecimal throw NumberFormatException.
     */
    @SerializedName("paid_fee")
    private String paidFee;
    @SerializedName("due_fee")
    private String dueFee;
    @SerializedName("total_fee")
    private String totalFee;
    /**
     * Receipts from the "data" array: null if the key is missing, and empty if the array is empty.
     */
    @SerializedName("data")
    private ArrayList<PaymentHistory> paymentHistoryArrayList;

    /**
     * Assigns all six values as given and keeps the list reference rather than a copy.
     */
    public PaymentHistoryModel(Boolean status, String message, String paidFee, String dueFee, String totalFee, ArrayList<PaymentHistory> paymentHistoryArrayList) {
        this.status = status;
        this.message = message;
        this.paidFee = paidFee;
        this.dueFee = dueFee;
        this.totalFee = totalFee;
        this.paymentHistoryArrayList = paymentHistoryArrayList;
    }

    public String getDueFee() {
        return dueFee;
    }

    public String getMessage() {
        return message;
    }

    public String getPaidFee() {
        return paidFee;
    }

    public ArrayList<PaymentHistory> getPaymentHistoryArrayList() {
        return paymentHistoryArrayList;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setDueFee(String dueFee) {
        this.dueFee = dueFee;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaidFee(String paidFee) {
        this.paidFee = paidFee;
    }

    public void setPaymentHistoryArrayList(ArrayList<PaymentHistory> paymentHistoryArrayList) {
        this.paymentHistoryArrayList = paymentHistoryArrayList;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Static nested, so it can be built without an outer model. receiptDate is text, so sorting by
     * it uses string order, not calendar order.
     */
    public static class PaymentHistory {
        @SerializedName("receipt_date")
        private String receiptDate;
        @SerializedName("receipt_amount")
        private String receiptAmount;

        /**
         * Argument order is date first, then amount. Both are Strings, so a swap still compiles.
         */
        public PaymentHistory(String receiptDate, String receiptAmount) {
            this.receiptDate = receiptDate;
            this.receiptAmount = receiptAmount;
        }

        public String getReceiptAmount() {
            return receiptAmount;
        }

        public String getReceiptDate() {
            return receiptDate;
        }

        public void setReceiptAmount(String receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public void setReceiptDate(String receiptDate) {
            this.receiptDate = receiptDate;
        }
    }
}
