/*
 * One chat message with sender name, picture, platform and status strings, a long date and a
 * course id. The nine-argument constructor sets everything except firebase_id, which only
 * setFirebase_id assigns. The empty constructor leaves every string null and date at 0.
 */
package com.elranex.android.Model;

public class chatPojo {
    private String id;
    private String message;
    private String name;
    /**
     * Kept as a long, unlike the string dates in the other models, so messages can be compared or
     * sorted by it without parsing.
     */
    private long date;
    private String platform;
    private String profile_picture;
    private String is_active;
    private String type;
    private String course_id;
    private String firebase_id;

    public chatPojo(String id, String message, String name, long date, String platform, String profile_picture, String is_active, String type, String course_id) {
        this.id = id;
        this.message = message;
        this.name = name;
        this.date = date;
        this.platform = platform;
        this.profile_picture = profile_picture;
        this.is_active = is_active;
        this.type = type;
        this.course_id = course_id;
    }

    public chatPojo() {
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getType() {
        return type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getFirebase_id() {
        return firebase_id;
    }

    public void setFirebase_id(String firebase_id) {
        this.firebase_id = firebase_id;
    }
}
