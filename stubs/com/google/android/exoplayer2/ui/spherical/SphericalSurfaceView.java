// Stand-in for ExoPlayer 2's SphericalSurfaceView (360-degree video view): a GLSurfaceView whose
// posted lambdas hand its surface texture on (a) and release it (b).
package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Surface;

public final class SphericalSurfaceView extends GLSurfaceView {
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public SphericalSurfaceView(Context context, AttributeSet attrs) {
        // No renderer is set, unlike ExoPlayer's view, which installs its scene renderer and touch
        // handling here.
        super(context, attrs);
    }

    public static void a(SphericalSurfaceView view, SurfaceTexture surfaceTexture) {
        SurfaceTexture oldTexture = view.surfaceTexture;
        Surface oldSurface = view.surface;
        view.surfaceTexture = surfaceTexture;
        view.surface = new Surface(surfaceTexture);
        release(oldTexture, oldSurface);
    }

    public static void b(SphericalSurfaceView view) {
        release(view.surfaceTexture, view.surface);
        view.surfaceTexture = null;
        view.surface = null;
    }

    private static void release(SurfaceTexture texture, Surface surface) {
        if (texture != null) {
            texture.release();
        }
        if (surface != null) {
            surface.release();
        }
    }
}
