/*
 * One row per user and api code, with an api name, an interval, two timestamps and a version, all
 * kept as strings. Every field but autoid has a getter and a setter, and nothing here reads or
 * sets autoid.
 */
package com.elranex.android.table;

public class APITABLE {
    private int autoid;
    private String user_id;
    private String apicode;
    private String apiname;
    /**
     * interval and both timestamps are text, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String interval;
    private String timestamp;
    private String cdtimestamp;
    private String version;

    public String getApicode() {
        return apicode;
    }

    public String getApiname() {
        return apiname;
    }

    public String getCdtimestamp() {
        return cdtimestamp;
    }

    public String getInterval() {
        return interval;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVersion() {
        return version;
    }

    public void setApicode(String apicode) {
        this.apicode = apicode;
    }

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public void setCdtimestamp(String cdtimestamp) {
        this.cdtimestamp = cdtimestamp;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
