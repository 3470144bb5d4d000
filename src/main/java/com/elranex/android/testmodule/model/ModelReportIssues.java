/*
 * Holds one selectable issue title. The title is fixed at construction, while the selected flag
 * can be changed later through its setter.
 */
package com.elranex.android.testmodule.model;

public class ModelReportIssues {
    private String title;
    private boolean selected;

    public ModelReportIssues(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
