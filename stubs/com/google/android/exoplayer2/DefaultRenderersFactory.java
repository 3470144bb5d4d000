// Stand-in for ExoPlayer 2's DefaultRenderersFactory (no renderers run here).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
