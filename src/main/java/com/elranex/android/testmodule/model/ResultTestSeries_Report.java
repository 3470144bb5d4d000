/*
 * Wraps the result data together with a status string; neither field has a setter.
 */
package com.elranex.android.testmodule.model;

public class ResultTestSeries_Report {
    private ResultData data;
    private String status;

    public ResultData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
