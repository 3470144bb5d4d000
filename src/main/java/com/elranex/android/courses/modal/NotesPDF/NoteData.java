/*
 * Carries a query string, a title and a type, each read through its getter; no constructor or
 * setter here assigns them.
 */
package com.elranex.android.courses.modal.NotesPDF;

public class NoteData {
    private String queryData;
    private String title;
    private String type;

    public String getQueryData() {
        return queryData;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
