// Stand-in for ExoPlayer 2's SsMediaSource. The manifest is never fetched here, so the
// posted manifest load (a) finds nothing to load.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.UriMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource extends UriMediaSource {
    public final DefaultSsChunkSource.Factory chunkSourceFactory;

    /**
     * Nothing is checked or recorded here; ExoPlayer's factory also marks itself used, so its
     * setters throw afterwards.
     */
    SsMediaSource(Uri uri, DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        super(uri, manifestDataSourceFactory);
        this.chunkSourceFactory = chunkSourceFactory;
    }

    public static void a(SsMediaSource source) {
    }

    public static final class Factory {
        private final DefaultSsChunkSource.Factory chunkSourceFactory;
        private final DataSource.Factory manifestDataSourceFactory;

        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public SsMediaSource createMediaSource(Uri uri) {
            return new SsMediaSource(uri, chunkSourceFactory, manifestDataSourceFactory);
        }
    }
}
