/*
 * Shared click listener (INSTANCE) whose handler only reads ExamPrepLayer2's static video list and
 * changes no state.
 */
package app.exam.listeners;

import android.view.View;

import com.elranex.android.Model.Video;
import com.elranex.android.courses.Fragment.ExamPrepLayer2;

import java.util.ArrayList;

public final class EmptyClickListener implements View.OnClickListener {
	public static final EmptyClickListener INSTANCE = new EmptyClickListener();

	@Override
	public final void onClick(View view) {
		ArrayList<Video> videos = ExamPrepLayer2.videoList;
	}
}
