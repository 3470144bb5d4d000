// Stand-in for ExoPlayer 2's HlsSampleStreamWrapper's callback.
package com.google.android.exoplayer2.source.hls;

public final class HlsSampleStreamWrapper {
    public interface Callback {
        void onPrepared();
    }
}
