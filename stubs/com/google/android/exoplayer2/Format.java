// Stand-in for ExoPlayer 2's Format (a media format, handed to renderer listeners).
package com.google.android.exoplayer2;

public final class Format {
}
