/*
 * One stored JSON string for a meta_id and user_id, with auto_id as a numeric key. It is a plain
 * bean with a getter and setter for each of its four fields and does no parsing of json itself.
 */
package com.elranex.android.table;

public class CourseMetaTable {

    private int auto_id;

    private String meta_id;

    private String user_id;

    private String json;

    public int getAuto_id() {
        return auto_id;
    }

    public String getMeta_id() {
        return meta_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getJson() {
        return json;
    }

    public void setAuto_id(int auto_id) {
        this.auto_id = auto_id;
    }

    public void setMeta_id(String meta_id) {
        this.meta_id = meta_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
