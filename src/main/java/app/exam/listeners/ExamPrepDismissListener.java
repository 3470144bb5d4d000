/*
 * Dialog button listener shared through three preset instances that differ only by mode. Every
 * mode dismisses the dialog; mode 0 first reads ExamPrepLayer2's static video list.
 */
package app.exam.listeners;

import android.content.DialogInterface;

import com.elranex.android.Model.Video;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;

import java.util.ArrayList;

public final class ExamPrepDismissListener implements DialogInterface.OnClickListener {
	public static final ExamPrepDismissListener VARIANT_0 = new ExamPrepDismissListener(0);
	public static final ExamPrepDismissListener VARIANT_1 = new ExamPrepDismissListener(1);
	public static final ExamPrepDismissListener VARIANT_2 = new ExamPrepDismissListener(2);
	public final int mode;

	public ExamPrepDismissListener(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// The clicked button index is not consulted, and any mode other than 0 or 1, such as
		// VARIANT_2, takes the default branch.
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
