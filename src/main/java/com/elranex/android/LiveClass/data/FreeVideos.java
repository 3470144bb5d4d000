package com.elranex.android.LiveClass.data;

public class FreeVideos {
    public String thumb_url;
    public String title;
}
