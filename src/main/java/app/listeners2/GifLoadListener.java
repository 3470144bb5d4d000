/*
 * Implements l5.e_2 with two callbacks that both return false; the SplashScreen passed to the
 * constructor is not kept.
 */
package app.listeners2;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.elranex.android.Login.Activity.SplashScreen;

public class GifLoadListener implements l5.e_2 {
	public GifLoadListener(SplashScreen screen) {
	}

	@Override
	public boolean a(Object obj, Object obj2, m5.e_2 imageTarget, t4.a_2 dataSource, boolean isFirstResource) {
		// The cast throws ClassCastException unless the first argument is a GifDrawable.
		GifDrawable drawable = (GifDrawable) obj;
		return false;
	}

	@Override
	public boolean b(w4.p_2 GlideException, Object obj, m5.e_2 imageTarget, boolean isFirstResource) {
		return false;
	}
}
