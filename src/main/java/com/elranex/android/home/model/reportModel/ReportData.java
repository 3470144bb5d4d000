/*
 * Gson target whose "videos" JSON array fills a list of Datum; the list stays null when the key is
 * missing and setVideos isn't called.
 */
package com.elranex.android.home.model.reportModel;

import com.elranex.android.home.liveclasses.Datum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportData {

    @SerializedName("videos")
    private List<Datum> videos = null ;

    public void setVideos(List<Datum> videos) {
        this.videos = videos;
    }

    public List<Datum> getVideos() {
        return videos;
    }
}
