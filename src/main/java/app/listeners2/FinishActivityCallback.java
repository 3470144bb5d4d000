/*
 * On confirm, finishes the activity passed to the constructor; the SplashScreen argument is not
 * kept.
 */
package app.listeners2;

import android.app.Activity;

import com.elranex.android.Login.Activity.SplashScreen;
import com.elranex.android.Utils.DialogUtils;

public class FinishActivityCallback implements DialogUtils.ConfirmListener {
	public final Activity activity;

	public FinishActivityCallback(SplashScreen screen, Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}
}
