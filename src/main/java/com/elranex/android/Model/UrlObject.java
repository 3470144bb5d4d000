/*
 * One selectable URL entry with title, url, size and token strings and a selected flag. Here size
 * can only be read and token can only be written. selected starts false, and each object keeps its
 * own flag, so selecting one entry does not unselect the others.
 */
package com.elranex.android.Model;

public class UrlObject {
    private String size;
    private String title;
    private String url;
    private boolean selected;
    private String token;

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
