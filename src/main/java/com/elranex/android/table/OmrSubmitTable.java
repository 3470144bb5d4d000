/*
 * Holds one submission record for a user: the file name and path, a final response string, the
 * version, language and device type, and the test series and course ids, all as strings beside an
 * int autoid. Each getter and setter passes its field through unchanged.
 */
package com.elranex.android.table;

public class OmrSubmitTable {
    private int autoid;

    private String userId;
    private String filename;
    /**
     * VERSION, Lang and Devicetype start with capitals, while setLang and setDevicetype take
     * lowercase parameters. Because the names differ in case, those two assignments work without a
     * this prefix. Renaming a parameter to match its field would need this added, or the field
     * would not be set.
     */
    private String VERSION;
    private String Lang;
    private String Devicetype;
    private String testseriesid;
    private String course_id;
    /**
     * finalResponse is a single string; nothing in this class parses or checks it, so whatever the
     * caller builds is stored and returned as is.
     */
    private String finalResponse;
    private String path;

    public int getAutoid() {
        return autoid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getDevicetype() {
        return Devicetype;
    }

    public String getFilename() {
        return filename;
    }

    public String getFinalResponse() {
        return finalResponse;
    }

    public String getLang() {
        return Lang;
    }

    public String getPath() {
        return path;
    }

    public String getTestseriesid() {
        return testseriesid;
    }

    public String getUserId() {
        return userId;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setDevicetype(String devicetype) {
        Devicetype = devicetype;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFinalResponse(String finalResponse) {
        this.finalResponse = finalResponse;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTestseriesid(String testseriesid) {
        this.testseriesid = testseriesid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
