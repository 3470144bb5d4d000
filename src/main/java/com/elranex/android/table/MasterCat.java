/*
 * Pairs a category string with its id for a user, plus an int auto_id; each field has one getter
 * and one setter that store or return it unchanged.
 */
package com.elranex.android.table;

public class MasterCat {

    private int auto_id;
    private String user_id;

    private String id;
    private String cat;

    public int getAuto_id() {
        return auto_id;
    }

    public String getCat() {
        return cat;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAuto_id(int auto_id) {
        this.auto_id = auto_id;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
