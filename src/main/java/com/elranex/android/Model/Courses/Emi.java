package com.elranex.android.Model.Courses;

import java.io.Serializable;

/** One instalment of a course bought on EMI. */
public class Emi implements Serializable {
    private String amount;
    private String due_date;
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getStatus() {
        return status;
    }
}
