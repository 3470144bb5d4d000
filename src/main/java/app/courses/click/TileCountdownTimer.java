/*
 * Countdown for one video row whose work all happens at its end: it records the row position as
 * the fragment's playing position, hides the row's countdown view and sets attendance state 3. It
 * then starts an AttendanceCountdownTimer, which reads this timer's video and holder when it
 * finishes and replaces that state.
 */
package app.courses.click;

import android.os.CountDownTimer;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Video;

import java.util.Objects;

public class TileCountdownTimer extends CountDownTimer {
    public final CourseVideoFragment.VideoViewHolder videoHolder;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;
    /**
     * Read by the chained attendance timer for its end time and done flag.
     */
    public final Video video;

    public TileCountdownTimer(CourseVideoFragment.VideoViewHolder videoViewHolder, long millisInFuture, long countDownInterval, RecyclerView.ViewHolder holder, int position, Video video) {
        super(millisInFuture, countDownInterval);
        this.videoHolder = videoViewHolder;
        this.viewHolder = holder;
        this.position = position;
        this.video = video;
    }

    public void onFinish() {
        CourseVideoFragment.VideoViewHolder videoViewHolder = this.videoHolder;
        videoViewHolder.fragment.playingPosition = this.position;
        videoViewHolder.countdownView.setVisibility(View.GONE);
        videoViewHolder.setAttendance(3);
        // Chain the attendance countdown once this one ends.
        new AttendanceCountdownTimer(this, videoViewHolder.durationMillis, videoViewHolder.intervalMillis).start();
        Objects.requireNonNull(videoViewHolder);
    }

    public void onTick(long j) {
    }
}
