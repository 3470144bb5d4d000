package com.elranex.android.pojo.Userinfo;

import java.io.Serializable;

public class Preference implements Serializable {
    private String sub_cat;
    private String master_type;

    public String getSub_cat() {
        return sub_cat;
    }

    public String getMaster_type() {
        return master_type;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }
}
