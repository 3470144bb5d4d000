/*
 * Opens VideoPlayActivity for one of the quiz result's report videos, passing the chosen
 * TestReportVideos entry as a Serializable extra under "videodata", or shows a toast when no
 * playable entry is found.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elranex.android.testmodule.activity.VideoPlayActivity;
import com.elranex.android.testmodule.fragment.QuizResultScreenNew;
import com.elranex.android.testmodule.model.TestReportVideos;

import java.io.Serializable;

public class VideoPlayClickListener implements View.OnClickListener{
    /**
     * Screen whose resultReport is read again on each click, so the latest report is used.
     */
    public final QuizResultScreenNew screen;

    public VideoPlayClickListener(QuizResultScreenNew instance) {
        screen = instance;
    }

    @Override
    public void onClick(View view) {
        // Uses the second video entry (index 1), or the first when only one exists. It plays only
        // when that entry's URL contains ".mp4".
        if (screen.resultReport.getData().getTest_report_videos() != null && ((TestReportVideos) screen.resultReport.getData().getTest_report_videos().get(videoIndex())).getVideo_url().contains(".mp4")) {
            screen.startActivity(new Intent(screen.getActivity(), VideoPlayActivity.class).putExtra("videodata", (Serializable) screen.resultReport.getData().getTest_report_videos().get(videoIndex())));
        } else {
            // Shown both when the video list is null and when the chosen URL lacks ".mp4".
            Toast.makeText(screen.getActivity(), "Incrroupt Video Url ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks index 1 when the list has two or more entries and index 0 otherwise; with three
     * videos, the second is played.
     */
    private int videoIndex() {
        return screen.resultReport.getData().getTest_report_videos().size() > 1 ? 1 : 0;
    }
}
