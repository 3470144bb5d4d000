// Stand-in for ytextractor's YoutubeStreamExtractor. YouTube can't be reached here, so every
// extraction reports failure through the listener.
package com.naveed.ytextractor;

import android.os.Handler;
import android.os.Looper;

import com.naveed.ytextractor.model.YoutubeMedia;
import com.naveed.ytextractor.model.YoutubeMeta;

import java.util.List;

public class YoutubeStreamExtractor {
    private final ExtractorListner listener;

    public YoutubeStreamExtractor(ExtractorListner listener) {
        this.listener = listener;
    }

    public void Extract(String videoIdOrUrl) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onExtractionGoesWrong(
                new ExtractorException("no network"), "Extraction failed", "YouTube can't be reached for " + videoIdOrUrl));
    }

    public interface ExtractorListner {
        void onExtractionGoesWrong(ExtractorException e, String message, String detail);

        void onExtractionDone(List<YoutubeMedia> adaptiveMedia, List<YoutubeMedia> muxedMedia, YoutubeMeta meta);
    }
}
