/*
 * Tracks a status string for one user's test within a course, held under the test id, course id
 * and user id plus an int autoid.
 */
package com.elranex.android.table;

public class TestTable {

    private int autoid;

    private String user_id;
    private String test_id;
    private String course_id;
    /**
     * status is free text; this class enforces no allowed values, and it stays null until
     * setStatus is called.
     */
    private String status;

    public int getAutoid() {
        return autoid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTest_id() {
        return test_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
