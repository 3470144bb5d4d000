/*
 * Implements l5.e_2 with two callbacks that both return false; the SplashScreen constructor
 * argument is not kept.
 */
package app.listeners2;

import com.elranex.android.Login.Activity.SplashScreen;

public class BitmapLoadListener implements l5.e_2 {
	public BitmapLoadListener(SplashScreen screen) {
	}

	@Override
	public boolean a(Object obj, Object obj2, m5.e_2 imageTarget, t4.a_2 dataSource, boolean isFirstResource) {
		// The cast throws ClassCastException if the first argument is not a Bitmap.
		android.graphics.Bitmap bitmap = (android.graphics.Bitmap) obj;
		return false;
	}

	@Override
	public boolean b(w4.p_2 GlideException, Object obj, m5.e_2 imageTarget, boolean isFirstResource) {
		return false;
	}
}
