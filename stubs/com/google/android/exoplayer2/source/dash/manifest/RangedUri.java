// Stand-in for ExoPlayer 2's RangedUri: a (possibly relative) segment URI.
package com.google.android.exoplayer2.source.dash.manifest;

import java.net.URI;

public final class RangedUri {
    private final String referenceUri;

    public RangedUri(String referenceUri) {
        this.referenceUri = referenceUri;
    }

    public String resolveUriString(String baseUri) {
        return URI.create(baseUri).resolve(referenceUri).toString();
    }
}
