/*
 * One menu entry with a string id, an int image value, a liveBlink string and a name, exposed by
 * getters only.
 */
package com.elranex.android.home.model;

public class Menu {
    private String id;
    private int image;
    private String liveBlink;
    private String name;

    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getLiveBlink() {
        return liveBlink;
    }

    public String getName() {
        return name;
    }
}
