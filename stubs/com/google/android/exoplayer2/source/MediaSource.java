// Stand-in for ExoPlayer 2's MediaSource: a source of media the player is prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    final class MediaPeriodId {
    }
}
