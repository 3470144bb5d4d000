// Stand-in for ExoPlayer 2's Representation: a DASH representation, as one segment or as a
// list of numbered segments.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

public abstract class Representation {
    public final String baseUrl;

    Representation(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static final class SingleSegmentRepresentation extends Representation {
        public SingleSegmentRepresentation(String baseUrl) {
            super(baseUrl);
        }
    }

    public static final class MultiSegmentRepresentation extends Representation {
        private final RangedUri initializationUri;
        private final long firstSegmentNum;
        private final List<RangedUri> segmentUrls;

        public MultiSegmentRepresentation(String baseUrl, RangedUri initializationUri, long firstSegmentNum, List<RangedUri> segmentUrls) {
            super(baseUrl);
            this.initializationUri = initializationUri;
            this.firstSegmentNum = firstSegmentNum;
            this.segmentUrls = segmentUrls;
        }

        public RangedUri getInitializationUri() {
            return initializationUri;
        }

        public long getFirstSegmentNum() {
            return firstSegmentNum;
        }

        /**
         * Ignores periodDurationUs and counts the listed URLs, unlike ExoPlayer, where a
         * template-based count is derived from the period duration.
         */
        public int getSegmentCount(long periodDurationUs) {
            return segmentUrls.size();
        }

        public RangedUri getSegmentUrl(long segmentNum) {
            return segmentUrls.get((int) (segmentNum - firstSegmentNum));
        }
    }
}
