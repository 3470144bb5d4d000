/*
 * Gson-mapped record for one video entry, where each SerializedName key names the JSON field that
 * fills the Java field next to it. Every field is a String, including flags, dates, lengths and
 * ids, so values arrive as the server's raw text and any numeric, boolean or date use needs
 * parsing by the caller. Fields absent from the JSON stay null, and the getters and setters only
 * read and write the fields, with no checks or conversion.
 */
package com.elranex.android.home.model.reportModel;

import com.google.gson.annotations.SerializedName;

public class ReportVideo {

    /**
     * Kept as text even when the JSON holds a number, because Gson reads a JSON number into a
     * String field as its text, so an id of 42 is read back as "42".
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("file_url")
    private String fileUrl;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    /**
     * Start and end dates are stored unparsed, and no format is checked when they are set.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("file_type")
    private String fileType;
    @SerializedName("video_type")
    private String videoType;
    /**
     * Maps to a single String, not a list; if the JSON holds an array or object under this key,
     * Gson fails the whole parse instead of filling the field.
     */
    @SerializedName("bitrate_urls")
    private String bitrateUrls;
    @SerializedName("live_status")
    private String liveStatus;
    @SerializedName("attended_on")
    private String attendedOn;
    @SerializedName("att_start_on")
    private String attStartOn;
    /**
     * is_download, is_chat_locked and open_in_app are strings, not booleans, so a JSON true
     * arrives as the text "true" and a 1 as "1", and tests on them must compare text.
     */
    @SerializedName("is_download")
    private String isDownload;
    @SerializedName("chat_node")
    private String chatNode;
    @SerializedName("is_chat_locked")
    private String isChatLocked;
    /**
     * video_length and playtime are text as well; this class fixes no unit for them.
     */
    @SerializedName("video_length")
    private String videoLength;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("segment_fk")
    private String segmentFk;
    @SerializedName("l2_id")
    private String l2Id;
    @SerializedName("open_in_app")
    private String openInApp;
    @SerializedName("playtime")
    private String playtime;

    /**
     * Getters return the stored reference as is, which is null when the key was absent from the
     * JSON.
     */
    public String getAttStartOn() {
        return attStartOn;
    }

    public String getAttendedOn() {
        return attendedOn;
    }

    public String getBitrateUrls() {
        return bitrateUrls;
    }

    public String getChatNode() {
        return chatNode;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getIsChatLocked() {
        return isChatLocked;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public String getL2Id() {
        return l2Id;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getOpenInApp() {
        return openInApp;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getSegmentFk() {
        return segmentFk;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * Setters overwrite a field without validation; the new value is what Gson writes if this
     * object is serialized again under the same keys.
     */
    public void setAttStartOn(String attStartOn) {
        this.attStartOn = attStartOn;
    }

    public void setAttendedOn(String attendedOn) {
        this.attendedOn = attendedOn;
    }

    public void setBitrateUrls(String bitrateUrls) {
        this.bitrateUrls = bitrateUrls;
    }

    public void setChatNode(String chatNode) {
        this.chatNode = chatNode;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChatLocked(String isChatLocked) {
        this.isChatLocked = isChatLocked;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public void setL2Id(String l2Id) {
        this.l2Id = l2Id;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setOpenInApp(String openInApp) {
        this.openInApp = openInApp;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public void setSegmentFk(String segmentFk) {
        this.segmentFk = segmentFk;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
