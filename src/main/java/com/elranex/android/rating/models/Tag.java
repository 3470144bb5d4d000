/*
 * A tag with id and title. selected is set only through the constructor, and no method here reads
 * it back.
 */
package com.elranex.android.rating.models;

public class Tag {
    private String id;
    private String title;
    private boolean selected;

    public Tag(String id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
