// Stand-in for ytextractor's YoutubeStreamExtractor: there is no network here, so every
// extraction goes wrong and the listener is told so.
package com.naveed.ytextractor;

import com.naveed.ytextractor.model.YoutubeMedia;
import com.naveed.ytextractor.model.YoutubeMeta;

import java.util.List;

public class YoutubeStreamExtractor {
    public interface ExtractorListner {
        void onExtractionGoesWrong(ExtractorException e, String message, String detail);

        void onExtractionDone(List<YoutubeMedia> adaptiveMedia, List<YoutubeMedia> muxedMedia, YoutubeMeta meta);
    }

    private final ExtractorListner listener;

    public YoutubeStreamExtractor(ExtractorListner listener) {
        this.listener = listener;
    }

    public void Extract(String videoId) {
        listener.onExtractionGoesWrong(new ExtractorException("No network to reach " + videoId), "Extraction failed", videoId);
    }
}
