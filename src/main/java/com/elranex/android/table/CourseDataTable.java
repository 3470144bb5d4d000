/*
 * One course entry stored per user, with ids for course, main, type, subject and language plus
 * title, cover image, mrp, course_sp, validity and category, all as strings. Every field but
 * autoid has a getter and a setter, and nothing here reads or sets autoid.
 */
package com.elranex.android.table;

public class CourseDataTable {
    private int autoid;
    /**
     * The accessors for userid, mainid and courseid carry underscored names (User_id, Main_id,
     * Course_id) that differ from the fields. For example, setCourse_id("12") stores into courseid
     * and getCourse_id() returns "12".
     */
    private String userid;
    private String mainid;
    private String courseid;
    private String type_id;
    private String title;
    private String cover_image;
    /**
     * mrp and course_sp are text, so comparing or summing them needs parsing by the caller.
     */
    private String mrp;
    private String course_sp;
    private String validity;
    private String subject_id;
    private String lang_id;
    private String category;

    public String getCourse_id() {
        return courseid;
    }

    public String getCourse_sp() {
        return course_sp;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getLang_id() {
        return lang_id;
    }

    public String getMrp() {
        return mrp;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getTitle() {
        return title;
    }

    public String getValidity() {
        return validity;
    }

    public String getCategory() {
        return category;
    }

    public String getMain_id() {
        return mainid;
    }

    public String getType_id() {
        return type_id;
    }

    public String getUser_id() {
        return userid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCourse_id(String course_id) {
        this.courseid = course_id;
    }

    public void setCourse_sp(String course_sp) {
        this.course_sp = course_sp;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setLang_id(String lang_id) {
        this.lang_id = lang_id;
    }

    public void setMain_id(String main_id) {
        this.mainid = main_id;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setUser_id(String user_id) {
        this.userid = user_id;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
