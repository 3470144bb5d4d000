// Stand-in for ytextractor's YoutubeMeta: the extracted video's live flags.
package com.naveed.ytextractor.model;

public class YoutubeMeta {
    private boolean isLive;
    private boolean isLiveContent;
    private boolean isLowLatencyLiveStream;

    public boolean getisLive() {
        return isLive;
    }

    public boolean getIsLiveContent() {
        return isLiveContent;
    }

    public boolean getIsLowLatencyLiveStream() {
        return isLowLatencyLiveStream;
    }
}
