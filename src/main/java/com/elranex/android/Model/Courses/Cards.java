/*
 * Describes one card with an id, title, colour code, type, count and selection flag, all strings
 * set together by the constructor; only id, title and type can be read back.
 */
package com.elranex.android.Model.Courses;

public class Cards {
    private String id;
    private String title;
    private String colorCode;
    private String type;
    private String count;
    private String is_selected;

    public Cards(String id, String title, String colorCode, String type, String count, String is_selected) {
        this.id = id;
        this.title = title;
        this.colorCode = colorCode;
        this.type = type;
        this.count = count;
        this.is_selected = is_selected;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
