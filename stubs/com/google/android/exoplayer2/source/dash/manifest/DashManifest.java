// Stand-in for ExoPlayer 2's DashManifest: the periods of a DASH stream.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

public final class DashManifest {
    public final long durationMs;
    private final List<Period> periods;

    public DashManifest(long durationMs, List<Period> periods) {
        this.durationMs = durationMs;
        this.periods = periods;
    }

    public int getPeriodCount() {
        return periods.size();
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    /**
     * Unlike ExoPlayer, an unknown (C.TIME_UNSET) manifest duration isn't passed through for the
     * last period.
     */
    public long getPeriodDurationUs(int index) {
        long endMs = index == periods.size() - 1 ? durationMs : periods.get(index + 1).startMs;
        return (endMs - periods.get(index).startMs) * 1000;
    }
}
