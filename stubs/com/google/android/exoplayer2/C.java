// Stand-in for ExoPlayer 2's C: the constants callers read.
package com.google.android.exoplayer2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    /**
     * Unlike ExoPlayer's ContentType, this one has no IntDef listing the TYPE_ constants, so no
     * int is checked against it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
    }
}
