// Stand-in for ExoPlayer 2's DrmSession's exception.
package com.google.android.exoplayer2.drm;

public interface DrmSession {
    class DrmSessionException extends Exception {
        public DrmSessionException(Throwable cause) {
            super(cause);
        }
    }
}
