/*
 * Holds upload state for DPP pages. An outer flag, a message and a "data" list contain UploadDpp
 * entries, and each entry pairs a page Bitmap and page number with its list index, upload result,
 * response text, class id and a Base64 string. The outer class has no accessors, so its three
 * fields are set only by the constructor or by Gson reflection.
 */
package com.elranex.android.offline.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UploadDppModel {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<UploadDpp> uploadDppArrayList;

    public UploadDppModel(Boolean status, String message, ArrayList<UploadDpp> uploadDppArrayList) {
        this.status = status;
        this.message = message;
        this.uploadDppArrayList = uploadDppArrayList;
    }

    public static class UploadDpp {

        private int index;

        @SerializedName("image")
        private Bitmap image;

        @SerializedName("page_no")
        private int pageNo;

        /**
         * Kept as an int, not a boolean; this class only stores and returns the value and never
         * checks its range.
         */
        private int uploadSuccessful;
        private String responseText;
        private String classId;
        private String notesBase64Str;

        /**
         * Stores all seven values as given, including the Bitmap reference, so the entry and the
         * caller share the same image object.
         */
        public UploadDpp(int index, Bitmap image, int pageNo, int uploadSuccessful, String responseText, String classId, String notesBase64Str) {
            this.index = index;
            this.image = image;
            this.pageNo = pageNo;
            this.uploadSuccessful = uploadSuccessful;
            this.responseText = responseText;
            this.classId = classId;
            this.notesBase64Str = notesBase64Str;
        }

        public String getClassId() {
            return classId;
        }

        public Bitmap getImage() {
            return image;
        }

        public int getIndex() {
            return index;
        }

        public String getNotesBase64Str() {
            return notesBase64Str;
        }

        public int getPageNo() {
            return pageNo;
        }

        public String getResponseText() {
            return responseText;
        }

        public int getUploadSuccessful() {
            return uploadSuccessful;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setImage(Bitmap image) {
            this.image = image;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setNotesBase64Str(String notesBase64Str) {
            this.notesBase64Str = notesBase64Str;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setResponseText(String responseText) {
            this.responseText = responseText;
        }

        public void setUploadSuccessful(int uploadSuccessful) {
            this.uploadSuccessful = uploadSuccessful;
        }
    }

}
