/*
 * Holds one banner entry as Gson reads it from JSON: each @SerializedName annotation ties a
 * snake_case key to a String field, and the getters and setters only read and write those fields
 * with no checks or conversion.
 */
package com.elranex.android.offline.ui.home.data.bannner;

import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("banner_id")
    private String bannerId;
    @SerializedName("media_type")
    private String mediaType;
    /**
     * Kept as the raw string from the response; nothing here turns it into a boolean or a number.
     */
    @SerializedName("inapp_open")
    private String inappOpen;
    @SerializedName("banner_title")
    private String bannerTitle;
    @SerializedName("banner_url")
    private String bannerUrl;
    /**
     * A key absent from the JSON leaves its field null.
     */
    @SerializedName("deep_linkurl")
    private String deepLinkurl;

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getDeepLinkurl() {
        return deepLinkurl;
    }

    public String getInappOpen() {
        return inappOpen;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setDeepLinkurl(String deepLinkurl) {
        this.deepLinkurl = deepLinkurl;
    }

    public void setInappOpen(String inappOpen) {
        this.inappOpen = inappOpen;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
