// Stand-in for ExoPlayer 2's DashUtil. Loading a manifest or its DRM data needs the stream's
// bytes, which the stand-in data sources don't read, so both fail with an IOException.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class DashUtil {
    public static DashManifest loadManifest(DataSource dataSource, Uri uri) throws IOException {
        throw new IOException("DASH manifest not loaded: " + uri);
    }

    public static DrmInitData loadDrmInitData(DataSource dataSource, Period period) throws IOException, InterruptedException {
        throw new IOException("DASH initialization data not loaded");
    }
}
