// Stand-in for ExoPlayer 2's AdaptationSet: a DASH adaptation set's representations.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

public final class AdaptationSet {
    public final List<Representation> representations;

    public AdaptationSet(List<Representation> representations) {
        this.representations = representations;
    }
}
