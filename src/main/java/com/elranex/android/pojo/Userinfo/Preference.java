/*
 * Holds one user preference: a main category, a sub category and a master type, all strings with
 * getters and setters. It is Serializable, so it can be stored inside Data.
 */
package com.elranex.android.pojo.Userinfo;

import java.io.Serializable;

public class Preference implements Serializable {
    private String main_cat;
    private String sub_cat;
    private String master_type;

    public String getMain_cat() {
        return main_cat;
    }

    public void setMain_cat(String main_cat) {
        this.main_cat = main_cat;
    }

    public void setSub_cat(String sub_cat) {
        this.sub_cat = sub_cat;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getSub_cat() {
        return sub_cat;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }
}
