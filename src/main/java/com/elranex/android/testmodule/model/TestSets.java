/*
 * Pairs a test set's code with its title; both are read-only.
 */
package com.elranex.android.testmodule.model;

public class TestSets {
    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
