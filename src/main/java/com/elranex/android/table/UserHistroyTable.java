/*
 * Records one history entry that links a user and course to a video id or to a PDF name and URL,
 * tagged by a type string. Setters store values as given and getters return them unchanged.
 */
package com.elranex.android.table;

public class UserHistroyTable {
    private int autoid;
    private String user_id;
    private String course_id;
    private String video_id;
    private String type;
    private String pdf_name;
    private String pdf_url;
    /**
     * Kept as text, so any time arithmetic needs parsing by the caller.
     */
    private String current_time;

    public String getCourse_id() {
        return course_id;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getPdf_name() {
        return pdf_name;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public void setPdf_name(String pdf_name) {
        this.pdf_name = pdf_name;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
