/*
 * Carries one post record as plain mutable fields. Each value goes in through a setter and comes
 * back unchanged through the matching getter, with no validation, defaults or conversion in
 * between. Apart from autoid, every field is a String. Counts, flags, timestamps and paging values
 * therefore all keep whatever text was stored, and any numeric or yes/no meaning has to be worked
 * out by the code that reads them.
 */
package com.elranex.android.table;

/**
 * No constructor is declared, so a new instance starts with every String field null and autoid at
 * 0. Because equals and hashCode are not overridden, two instances holding the same values still
 * compare unequal and hash apart.
 */
public class PostDataTable {
    private int autoid;
    private String id;
    private String post_type;
    private String parentId;
    private String masterCat;
    private String sub_cat_id;
    private String user_id;
    private String name;
    private String profile_picture;
    private String text;
    /**
     * Held as opaque text; nothing in this class parses it, so a malformed value is only noticed
     * by whoever decodes it.
     */
    private String json;
    private String url;
    private String meta_url;
    private String thumbnail;
    /**
     * Both timestamps are kept as the given strings rather than dates, so any ordering or age
     * check needs parsing by the caller.
     */
    private String created;
    private String modified;
    private String status;
    /**
     * These per-viewer flags are strings, and the class accepts any text for them, null included.
     */
    private String my_like;
    private String my_pinned;
    /**
     * Totals are text, so changing a count means parsing it first, and Integer.parseInt throws on
     * null or non-digit text.
     */
    private String total_likes;
    private String total_comments;
    private String iscommentenable;
    private String newCourseData;
    private String livetest;
    private String liveclass;
    private String testResult;
    private String bannerlist;
    private String liveClassStatus;
    private String liveTestStatus;
    /**
     * Paging values are strings as well, so any arithmetic on them needs parsing first.
     */
    private String page;
    private String sectionposiiton;
    private String limit;
    private String main_cat_name;
    private String sub_cat_name;

    /**
     * Getters hand back the stored reference, which is null for any field whose setter has not
     * run.
     */
    public String getCreated() {
        return created;
    }

    public String getIscommentenable() {
        return iscommentenable;
    }

    public String getMeta_url() {
        return meta_url;
    }

    public String getMy_like() {
        return my_like;
    }

    public String getMy_pinned() {
        return my_pinned;
    }

    public String getName() {
        return name;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotal_comments() {
        return total_comments;
    }

    public String getTotal_likes() {
        return total_likes;
    }

    public String getBannerlist() {
        return bannerlist;
    }

    public String getId() {
        return id;
    }

    public String getJson() {
        return json;
    }

    public String getLimit() {
        return limit;
    }

    public String getLiveClassStatus() {
        return liveClassStatus;
    }

    public String getLiveTestStatus() {
        return liveTestStatus;
    }

    public String getLiveclass() {
        return liveclass;
    }

    public String getLivetest() {
        return livetest;
    }

    public String getMasterCat() {
        return masterCat;
    }

    public String getModified() {
        return modified;
    }

    public String getNewCourseData() {
        return newCourseData;
    }

    public String getPage() {
        return page;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getSectionposiiton() {
        return sectionposiiton;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_cat_id() {
        return sub_cat_id;
    }

    public String getTestResult() {
        return testResult;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters replace the previous value outright, with no null check or trimming; calling one
     * twice keeps only the second value.
     */
    public void setBannerlist(String bannerlist) {
        this.bannerlist = bannerlist;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIscommentenable(String iscommentenable) {
        this.iscommentenable = iscommentenable;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setLiveClassStatus(String liveClassStatus) {
        this.liveClassStatus = liveClassStatus;
    }

    public void setLiveTestStatus(String liveTestStatus) {
        this.liveTestStatus = liveTestStatus;
    }

    public void setLiveclass(String liveclass) {
        this.liveclass = liveclass;
    }

    public void setLivetest(String livetest) {
        this.livetest = livetest;
    }

    public void setMasterCat(String masterCat) {
        this.masterCat = masterCat;
    }

    public void setMeta_url(String meta_url) {
        this.meta_url = meta_url;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setMy_like(String my_like) {
        this.my_like = my_like;
    }

    public void setMy_pinned(String my_pinned) {
        this.my_pinned = my_pinned;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewCourseData(String newCourseData) {
        this.newCourseData = newCourseData;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public void setSectionposiiton(String sectionposiiton) {
        this.sectionposiiton = sectionposiiton;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_cat_id(String sub_cat_id) {
        this.sub_cat_id = sub_cat_id;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotal_comments(String total_comments) {
        this.total_comments = total_comments;
    }

    public void setTotal_likes(String total_likes) {
        this.total_likes = total_likes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The category names are stored apart from masterCat and sub_cat_id, and nothing here keeps a
     * name matched to its id, so changing one leaves the other as it was.
     */
    public String getMain_cat_name() {
        return main_cat_name;
    }

    public String getSub_cat_name() {
        return sub_cat_name;
    }

    public void setMain_cat_name(String main_cat_name) {
        this.main_cat_name = main_cat_name;
    }

    public void setSub_cat_name(String sub_cat_name) {
        this.sub_cat_name = sub_cat_name;
    }
}
