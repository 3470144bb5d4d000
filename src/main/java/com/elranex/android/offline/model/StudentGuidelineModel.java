/*
 * Maps a guideline response for Gson: a Boolean status, a message, and a single StudentGuideline
 * object under "data" whose one field holds the guideline text.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

public class StudentGuidelineModel {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    /**
     * Typed as one object, not a list, so Gson expects a JSON object under "data". An array there
     * makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("data")
    private StudentGuideline studentGuideline ;

    public StudentGuidelineModel(Boolean status, String message, StudentGuideline studentGuideline) {
        this.status = status;
        this.message = message;
        this.studentGuideline = studentGuideline;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public StudentGuideline getStudentGuideline() {
        return studentGuideline;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStudentGuideline(StudentGuideline studentGuideline) {
        this.studentGuideline = studentGuideline;
    }

    /**
     * Static nested, so it can be created with only the guideline text.
     */
    public static class StudentGuideline {

        /**
         * Returned exactly as received, with no trimming or formatting applied.
         */
        @SerializedName("guideline")
        private String guideline;

        public StudentGuideline(String guideline) {
            this.guideline = guideline;
        }

        public String getGuideline() {
            return guideline;
        }

        public void setGuideline(String guideline) {
            this.guideline = guideline;
        }
    }
}
