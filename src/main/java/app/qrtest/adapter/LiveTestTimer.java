/*
 * Counts down on one live test row, writing the remaining time into the row's time label as
 * HH:MM:SS on each tick, and on finish switches the row to its attemptable state.
 */
package app.qrtest.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class LiveTestTimer extends CountDownTimer {
    public final LiveTestAdapter adapter;

    public final LiveTestAdapter.TestViewHolder holder;
    public LiveTestTimer(LiveTestAdapter adapter, long millisInFuture, long countDownInterval, LiveTestAdapter.TestViewHolder holder, int position) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView timeText = holder.timeText;
        Object[] args = new Object[3];
        adapter.getClass();
        // Hours are total whole hours; minutes and seconds are what is left after removing whole
        // hours and whole minutes. For 3,725,000 ms this gives 1 h, 62 − 60 = 2 min and 3725 −
        // 3720 = 5 s, so the label reads "01:02:05". Hours are not capped at 24.
        args[0] = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        args[1] = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        args[2] = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        String formatted = String.format("%02d:%02d:%02d", args);
        timeText.setText(formatted);
    }

    @Override
    public void onFinish() {
        holder.timeText.setText("00:00:00");
        LiveTestAdapter adapter = this.adapter;
        LiveTestAdapter.TestViewHolder holder = this.holder;
        adapter.getClass();
        holder.attemptText.setVisibility(View.VISIBLE);
        // "ATTEMPT" is the label the attempt action checks for its first branch, so a tap on this
        // row now takes that branch.
        holder.attemptText.setText("ATTEMPT");
        holder.startedInText.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.GONE);
        holder.showRankText.setVisibility(View.GONE);
    }
}
