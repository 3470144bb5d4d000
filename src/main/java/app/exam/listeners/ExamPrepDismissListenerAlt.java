/*
 * Dialog button listener with three preset instances keyed by mode. Each instance dismisses the
 * dialog it is attached to; mode 0 first reads ExamPrepLayer2's static video list.
 */
package app.exam.listeners;

import android.content.DialogInterface;

import com.elranex.android.Model.Video;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;

import java.util.ArrayList;

public final class ExamPrepDismissListenerAlt implements DialogInterface.OnClickListener {
	public static final ExamPrepDismissListenerAlt VARIANT_0 = new ExamPrepDismissListenerAlt(0);
	public static final ExamPrepDismissListenerAlt VARIANT_1 = new ExamPrepDismissListenerAlt(1);
	public static final ExamPrepDismissListenerAlt VARIANT_2 = new ExamPrepDismissListenerAlt(2);
	public final int mode;

	public ExamPrepDismissListenerAlt(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// which is ignored, and modes outside 0 and 1, such as VARIANT_2, fall through to the
		// default dismiss.
		switch (mode) {
		case 0: {
			ArrayList<Video> videos = ExamPrepLayer2.videoList;
			dialogInterface.dismiss();
			break;
		}
		case 1: {
			dialogInterface.dismiss();
			break;
		}
		default: {
			dialogInterface.dismiss();
		}
	}
	}
}
