/*
 * Runnable that calls continueLaunch on the stored splash screen, on whichever thread runs it.
 */
package app.listeners2;

import com.elranex.android.Login.Activity.SplashScreen;

public class SplashRunnable implements Runnable {
	public final SplashScreen screen;

	public SplashRunnable(SplashScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.continueLaunch();
	}
}
