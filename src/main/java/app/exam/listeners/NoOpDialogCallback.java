/*
 * Cancel callback that does nothing; the Quiz passed to the constructor is not kept.
 */
package app.exam.listeners;

import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.courses.Fragment.Quiz;

public class NoOpDialogCallback implements DialogUtils.CancelListener {
	public NoOpDialogCallback(Quiz quiz) {
	}

	@Override
	public void onCancel() {
	}
}
