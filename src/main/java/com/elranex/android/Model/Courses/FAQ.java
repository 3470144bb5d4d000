/*
 * A question and its description; nothing here assigns either field, so both read null unless
 * filled reflectively.
 */
package com.elranex.android.Model.Courses;

public class FAQ {
    private String description;
    private String question;

    public String getDescription() {
        return description;
    }

    public String getQuestion() {
        return question;
    }
}
