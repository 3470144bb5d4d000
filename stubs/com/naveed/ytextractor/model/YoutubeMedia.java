// Stand-in for ytextractor's YoutubeMedia: one extracted stream.
package com.naveed.ytextractor.model;

public class YoutubeMedia {
    private String url;
    private String resolution;
    private boolean hasVideo;
    private boolean hasAudio;

    public String getUrl() {
        return url;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isMuxed() {
        return hasVideo && hasAudio;
    }

    public boolean isVideoOnly() {
        return hasVideo && !hasAudio;
    }

    public boolean isAudioOnly() {
        return hasAudio && !hasVideo;
    }
}
