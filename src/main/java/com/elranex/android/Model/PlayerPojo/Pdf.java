/*
 * One attachment with id, title and url strings; isDownloadable is a string too, so callers
 * compare its text rather than a boolean.
 */
package com.elranex.android.Model.PlayerPojo;

public class Pdf {
    private String id;
    private String isDownloadable;
    private String pdfTitle;
    private String pdfUrl;

    public String getId() {
        return id;
    }

    public String getIsDownloadable() {
        return isDownloadable;
    }

    public String getPdfTitle() {
        return pdfTitle;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
