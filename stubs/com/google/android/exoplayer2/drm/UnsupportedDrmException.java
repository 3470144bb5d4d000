// Stand-in for ExoPlayer 2's UnsupportedDrmException.
package com.google.android.exoplayer2.drm;

/**
 * Only the constructor taking a cause exists here, whereas ExoPlayer also offers one taking just
 * the reason.
 */
public final class UnsupportedDrmException extends Exception {
    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    public static final int REASON_INSTANTIATION_ERROR = 2;

    public final int reason;

    public UnsupportedDrmException(int reason, Exception cause) {
        super(cause);
        this.reason = reason;
    }
}
