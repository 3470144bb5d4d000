// Stand-in for ytextractor's YoutubeStreamExtractor: only its listener type is named by the app.
package com.naveed.ytextractor;

import com.naveed.ytextractor.model.YoutubeMedia;
import com.naveed.ytextractor.model.YoutubeMeta;

import java.util.List;

public class YoutubeStreamExtractor {
    public interface ExtractorListner {
        void onExtractionGoesWrong(ExtractorException e, String message, String detail);

        void onExtractionDone(List<YoutubeMedia> adaptiveMedia, List<YoutubeMedia> muxedMedia, YoutubeMeta meta);
    }
}
