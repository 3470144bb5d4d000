package com.elranex.android.offline.model;

import gf.b_2;

import java.util.ArrayList;

/**
 * Holds a fee summary plus a list of receipts. The three fee values are Strings, and nothing here
 * checks that paid and due add up to total, so parse them before doing any arithmetic.
 */
public class PaymentHistoryModel {
    @b_2("status")
    private Boolean status;
    @b_2("message")
    private String message;
    @b_2("paid_fee")
    private String paidFee;
    @b_2("due_fee")
    private String dueFee;
    @b_2("total_fee")
    private String totalFee;
    @b_2("data")
    private ArrayList<PaymentHistory> paymentHistoryArrayList;

    /**
     * This is the only constructor. Its six arguments are positional, and three of them are
     * adjacent fee Strings, so swapping paidFee and dueFee still compiles.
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
     * Static nested receipt entry. receiptDate and receiptAmount are raw Strings with no format
     * enforced here.
     */
    public static class PaymentHistory {
        @b_2("receipt_date")
        private String receiptDate;
        @b_2("receipt_amount")
        private String receiptAmount;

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
