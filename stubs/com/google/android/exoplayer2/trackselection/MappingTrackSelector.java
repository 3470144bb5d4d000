// Stand-in for ExoPlayer 2's MappingTrackSelector. No media is decoded here, so no tracks
// are ever mapped and the mapped track info stays null, as before the first tracks are known.
package com.google.android.exoplayer2.trackselection;

public abstract class MappingTrackSelector extends TrackSelector {
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return null;
    }

    public static final class MappedTrackInfo {
    }
}
