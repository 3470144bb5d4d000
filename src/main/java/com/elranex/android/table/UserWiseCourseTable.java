/*
 * Plain data holder for one user-course record: an int auto_id and five String fields, each read
 * and written only through its own getter and setter with no checks, so the strings stay null and
 * auto_id stays 0 until set.
 */
package com.elranex.android.table;

public class UserWiseCourseTable {
    /**
     * Holds 0 until setAuto_id is called, since int fields default to zero.
     */
    private int auto_id ;
    private String code;
    private String exp;
    private String meta_id;
    private String userid;
    private String version;

    public int getAuto_id() {
        return auto_id;
    }

    public String getCode() {
        return code;
    }

    public String getExp() {
        return exp;
    }

    public String getMeta_id() {
        return meta_id;
    }

    public String getUserid() {
        return userid;
    }

    public String getVersion() {
        return version;
    }

    public void setAuto_id(int auto_id) {
        this.auto_id = auto_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setMeta_id(String meta_id) {
        this.meta_id = meta_id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
