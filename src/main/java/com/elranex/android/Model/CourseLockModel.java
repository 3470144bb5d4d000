/*
 * Read-only pair of a course id and its lock message; both stay null unless filled.
 */
package com.elranex.android.Model;

public class CourseLockModel {
    private String id;
    private String lock_message;

    public String getId() {
        return id;
    }

    public String getLock_message() {
        return lock_message;
    }
}
