/*
 * Counts down for one row of LiveTestAdapter, writing the remaining time to the row's timer text
 * on each tick. On finish it shows 00:00:00, reveals the ATTEMPT label, hides the timer views and
 * then tells the adapter, passing the row's holder and position.
 */
package app.test;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class AttemptCountdownTimer extends CountDownTimer {
    public final LiveTestAdapter owner;
    public final LiveTestAdapter.TestViewHolder viewHolder;
    public final int position;

    public AttemptCountdownTimer(LiveTestAdapter owner, long millisInFuture, long countDownInterval, LiveTestAdapter.TestViewHolder viewHolder, int position) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onFinish() {
        viewHolder.timerText.setText("00:00:00");
        viewHolder.attemptText.setVisibility(View.VISIBLE);
        viewHolder.attemptText.setText("ATTEMPT");
        viewHolder.timerContainer.setVisibility(View.GONE);
        viewHolder.timerText.setVisibility(View.GONE);
        // The adapter is called only after the row views are updated.
        owner.onCountdownFinished(viewHolder, position);
    }

    @Override
    public void onTick(long l) {
        // remaining time as hours:minutes:seconds
        TextView timerText = viewHolder.timerText;
        // Each field is the remainder after the larger unit: 3725000 ms gives 1 hour, 62-60=2
        // minutes and 3725-3720=5 seconds, shown as 01:02:05; hours do not wrap at 24.
        timerText.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(l), TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)), TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));
    }
}
