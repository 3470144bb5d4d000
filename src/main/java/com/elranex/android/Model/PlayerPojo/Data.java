/*
 * Groups a player's side data: index and bookmark both use VideoTimeFramePojo entries, alongside
 * the pdf, poll and timeline lists. Each getter returns the stored list itself, which is null when
 * absent.
 */
package com.elranex.android.Model.PlayerPojo;

import java.util.List;

public class Data {
    private List<VideoTimeFramePojo> index;
    private List<VideoTimeFramePojo> bookmark;
    private List<Pdf> pdf;
    private List<Polldata> poll;
    private List<TimelineData> timeline;

    public List<VideoTimeFramePojo> getIndex() {
        return index;
    }

    public List<VideoTimeFramePojo> getBookmark() {
        return bookmark;
    }

    public List<Pdf> getPdf() {
        return pdf;
    }

    public List<Polldata> getPoll() {
        return poll;
    }

    public List<TimelineData> getTimeline() {
        return timeline;
    }
}
