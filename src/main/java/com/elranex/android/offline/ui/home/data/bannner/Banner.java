package com.elranex.android.offline.ui.home.data.bannner;

import gf.b_2;

/**
 * Every field is a String and stays null until set or filled, so every getter may return null.
 */
public class Banner {

    @b_2("banner_id")
    private String bannerId;
    @b_2("media_type")
    private String mediaType;
    @b_2("inapp_open")
    private String inappOpen;
    @b_2("banner_title")
    private String bannerTitle;
    @b_2("banner_url")
    private String bannerUrl;
    @b_2("deep_linkurl")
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
