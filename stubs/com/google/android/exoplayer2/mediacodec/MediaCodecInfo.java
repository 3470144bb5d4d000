// Stand-in for ExoPlayer 2's MediaCodecInfo: a decoder's name.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecInfo {
    public final String name;

    MediaCodecInfo(String name) {
        this.name = name;
    }
}
