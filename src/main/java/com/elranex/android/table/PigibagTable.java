/*
 * Stores a cdtimestamp string for a user id along with an int auto_id. All three fields are read
 * and written through plain getters and setters.
 */
package com.elranex.android.table;

public class PigibagTable {

    private int auto_id;

    private String user_id;
    private String cdtimestamp;

    public int getAuto_id() {
        return auto_id;
    }

    public String getCdtimestamp() {
        return cdtimestamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAuto_id(int auto_id) {
        this.auto_id = auto_id;
    }

    public void setCdtimestamp(String cdtimestamp) {
        this.cdtimestamp = cdtimestamp;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
