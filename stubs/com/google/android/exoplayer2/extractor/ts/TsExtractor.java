// Stand-in for ExoPlayer 2's TsExtractor; its factory (a) makes one (nothing is parsed here).
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;

public final class TsExtractor implements Extractor {
    public static Extractor[] a() {
        return new Extractor[] {new TsExtractor()};
    }
}
