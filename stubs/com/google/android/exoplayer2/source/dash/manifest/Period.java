// Stand-in for ExoPlayer 2's Period: a DASH period's start and adaptation sets.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

public final class Period {
    public final long startMs;
    public final List<AdaptationSet> adaptationSets;

    public Period(long startMs, List<AdaptationSet> adaptationSets) {
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
    }
}
