package com.elranex.android.home.model.reportModel;

import com.elranex.android.home.liveclasses.Datum;

import gf.b_2;

import java.util.List;

public class ReportData {

    @b_2("videos")
    private List<Datum> videos = null ;

    public void setVideos(List<Datum> videos) {
        this.videos = videos;
    }

    public List<Datum> getVideos() {
        return videos;
    }
}
