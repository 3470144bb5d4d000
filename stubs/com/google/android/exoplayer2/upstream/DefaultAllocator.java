// Stand-in for ExoPlayer 2's DefaultAllocator (nothing is buffered here, so nothing is allocated).
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
