// Stand-in for ExoPlayer 2's Ac4Extractor; its factory (a) makes one (nothing is parsed here).
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Ac4Extractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new Ac4Extractor()};
    }
}
