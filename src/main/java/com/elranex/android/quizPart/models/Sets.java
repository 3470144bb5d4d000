/*
 * One set with id, title, marks and negative_marks, all kept as strings. It also has a selected
 * flag that only setSelected writes and nothing here reads.
 */
package com.elranex.android.quizPart.models;

public class Sets {
    private String id;
    private String marks;
    private String negative_marks;
    private String title;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getMarks() {
        return marks;
    }

    public String getNegative_marks() {
        return negative_marks;
    }

    public String getTitle() {
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
