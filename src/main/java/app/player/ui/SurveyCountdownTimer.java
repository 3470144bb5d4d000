/*
 * Counts down the time left on one poll row, writing mm:ss into that row's timer on each tick; at
 * the end it relabels the row's action button from the poll's answer and disable_result fields,
 * read from the adapter's list at the stored position.
 */
package app.player.ui;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class SurveyCountdownTimer extends CountDownTimer {

    public final PollAdapter owner;
    public final PollAdapter.ViewHolder holder;
    public final int position;

    public SurveyCountdownTimer(PollAdapter owner, long millis, long interval, PollAdapter.ViewHolder holder, int position) {
        super(millis, interval);
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onFinish() {
        holder.timer.setText("00:00");
        PollAdapter owner = this.owner;
        PollAdapter.ViewHolder holder = this.holder;
        int position = this.position;
        
        // An answer of "0" picks "Survey Result" rather than "Result"; any disable_result other
        // than "0" shows "Expired" in both branches.
        if (owner.polls.get(position).getAnswer().equalsIgnoreCase("0")) {
            if (owner.polls.get(position).getDisable_result().equalsIgnoreCase("0")) {
                holder.actionButton.setText("Survey Result");
            } else {
                holder.actionButton.setText("Expired");
            }
        } else {
            if (owner.polls.get(position).getDisable_result().equalsIgnoreCase("0")) {
                holder.actionButton.setText("Result");
            } else {
                holder.actionButton.setText("Expired");
            }
        }
    }

    @Override
    public void onTick(long ms) {
        // Minutes are taken within the hour and seconds within the minute, e.g. 3,725,000 ms (62
        // min, 3725 s) gives 62−60 and 3725−3720, shown as 02:05.
        holder.timer.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(ms) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(ms)),
                TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))));
    }
}
