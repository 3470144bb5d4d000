/*
 * Records a status and a page value for a pair of user id and main id, together with an int
 * autoid. Every field is private and is set or read through plain accessors that do no validation.
 */
package com.elranex.android.table;

public class HomeApiStatusTable {

    /**
     * Since int fields start at zero, autoid reads as 0 until setAutoid is called, while every
     * String field reads as null until its setter is called.
     */
    private int autoid;
    private String user_id;
    private String main_id;
    private String status;
    private String page;


    public int getAutoid() {
        return autoid;
    }

    public String getMain_id() {
        return main_id;
    }

    public String getPage() {
        return page;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    public void setMain_id(String main_id) {
        this.main_id = main_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
