/*
 * Records whether a user has reviewed a given video of a course. It stores the user, course and
 * video ids and the isReviewed flag as strings, along with an int autoid.
 */
package com.elranex.android.table;

public class ModelReview {
    private int autoid;

    private String userId;
    /**
     * isReviewed is a String rather than a boolean, so whatever text the caller sets is kept
     * unchanged; it is null until set.
     */
    private String isReviewed;
    private String course_id;
    private String video_id;


    public int getAutoid() {
        return autoid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getIsReviewed() {
        return isReviewed;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setIsReviewed(String isReviewed) {
        this.isReviewed = isReviewed;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
