/*
 * Cancel callback with an empty body; its constructor ignores the Quiz it receives.
 */
package app.exam.listeners;

import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.courses.Fragment.Quiz;

public class NoOpDialogCallbackAlt implements DialogUtils.CancelListener {
	public NoOpDialogCallbackAlt(Quiz quiz) {
	}

	@Override
	public void onCancel() {
	}
}
