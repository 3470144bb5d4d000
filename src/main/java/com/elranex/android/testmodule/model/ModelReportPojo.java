/*
 * Carries a question report made of test and question ids, a question number, a message and
 * titles. All are fixed at construction, and the class has no getters or setters.
 */
package com.elranex.android.testmodule.model;

public class ModelReportPojo {
    private String test_id;
    private String question_id;
    private String message;
    private String question_number;
    private String titles;

    public ModelReportPojo(String test_id, String question_id, String message, String question_number, String titles) {
        this.test_id = test_id;
        this.question_id = question_id;
        this.message = message;
        this.question_number = question_number;
        this.titles = titles;
    }
}
