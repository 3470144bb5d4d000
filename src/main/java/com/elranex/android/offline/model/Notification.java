/*
 * Holds one notification's date, description, id, image and title as strings plus an int read
 * value, each exposed only through a getter.
 */
package com.elranex.android.offline.model;

public class Notification {
    private String date;
    private String description;
    private String id;
    private String image;
    private int read;
    private String title;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getRead() {
        return read;
    }

    public String getTitle() {
        return title;
    }
}
