// Stand-in for ExoPlayer 2's AdsLoader.
package com.google.android.exoplayer2.source.ads;

public interface AdsLoader {
    void stop();
}
