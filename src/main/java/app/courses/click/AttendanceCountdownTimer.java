/*
 * Runs a countdown whose only effect is at its end, where it sets an attendance state on the
 * parent timer's video holder, read from that timer's video.
 */
package app.courses.click;

import android.os.CountDownTimer;

public class AttendanceCountdownTimer extends CountDownTimer {
    public final TileCountdownTimer parentTimer;

    public AttendanceCountdownTimer(TileCountdownTimer tileCountdownTimer, long j, long j2) {
        super(j, j2);
        this.parentTimer = tileCountdownTimer;
    }

    public void onFinish() {
        // A null or "0" attendance end time gives state 4 whatever the done flag says; otherwise a
        // done flag of "1" gives 1 and anything else gives 0.
        if (this.parentTimer.video.getAttendenceEndTime() == null || this.parentTimer.video.getAttendenceEndTime().equals("0")) {
            TileCountdownTimer timer = this.parentTimer;
            timer.videoHolder.setAttendance(4);
        } else if (this.parentTimer.video.getIs_att_done().equals("1")) {
            TileCountdownTimer timer = this.parentTimer;
            timer.videoHolder.setAttendance(1);
        } else {
            TileCountdownTimer timer = this.parentTimer;
            timer.videoHolder.setAttendance(0);
        }
    }

    public void onTick(long j) {
    }
}
