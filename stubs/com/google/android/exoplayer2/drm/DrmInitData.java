// Stand-in for ExoPlayer 2's DrmInitData: the scheme data (PSSH) a license request is made from.
package com.google.android.exoplayer2.drm;

public final class DrmInitData {
    public final String mimeType;
    public final byte[] data;

    public DrmInitData(String mimeType, byte[] data) {
        this.mimeType = mimeType;
        this.data = data;
    }
}
