/*
 * Drives the revision test's countdown, with all state held on the RevisionTest passed in. On each
 * tick it writes the remaining time as HH:MM:SS to the timer text and stores the remaining
 * milliseconds on the test session. It also adds one second of time spent to the current question
 * whenever the displayed second changes. When the countdown ends it shows 00:00:00 and, if the
 * activity is still running, a dialog whose button finishes the test.
 */
package app.revision.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Html;

import com.elranex.android.R;
import com.elranex.android.Webview.RevisionTest;

import app.checks.MapUtils;
import app.checks.StringUtils;

public class ExamCountDownTimer extends CountDownTimer {
    public final RevisionTest revisionTest;

    public ExamCountDownTimer(RevisionTest test, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.revisionTest = test;
    }

    @Override
    public void onFinish() {
        revisionTest.timerText.setText("00:00:00");
        // A dialog needs a live activity, so nothing is shown once the activity is finishing.
        if (!revisionTest.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(revisionTest);
            builder.setTitle(revisionTest.getResources().getString(R.string.time_out));
            builder.setMessage(revisionTest.getResources().getString(R.string.time_over_message));
            // Not cancelable, so the only way out is the button, which dismisses the dialog and
            // ends the test.
            builder.setCancelable(false);
            builder.setNegativeButton(Html.fromHtml("<font color='#000000'>Ok</font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    RevisionTest.finishTest(revisionTest);
                }
            });
            builder.create().show();

        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Splits the remaining time into parts; for example, 3,725,400 ms gives 3725 s, which is 1
        // h, 2 min and 5 s.
        int totalSeconds = (int) (millisUntilFinished / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds - hours * 3600) / 60;
        int seconds = totalSeconds - hours * 3600 - minutes * 60;

        // Comparing with the last seen second credits the current question once per change of
        // displayed second, even if ticks arrive more often than once a second.
        if (seconds != revisionTest.lastSeconds) {
            revisionTest.questions.get(revisionTest.currentPosition).setTotalTimeSpent(revisionTest.questions.get(revisionTest.currentPosition).getTotalTimeSpent() + 1);
        }
        revisionTest.lastSeconds = seconds;
        // Each part below 10 gets a leading "0", so hours, minutes and seconds all show at least
        // two digits.
        String hourPadding = hours < 10 ? "0" : "";
        String hoursText = MapUtils.formatTimePart(hourPadding, hours, ":");
        if (minutes < 10) {
            hoursText = StringUtils.concat(hoursText, "0");
        }
        String hoursMinutesText = MapUtils.formatTimePart(hoursText, minutes, ":");
        if (seconds < 10) {
            hoursMinutesText = StringUtils.concat(hoursMinutesText, "0");
        }
        revisionTest.timerText.setText(hoursMinutesText + seconds);
        // Saving the remaining milliseconds on each tick keeps the session's remaining time
        // current.
        revisionTest.testSession.getTestBasic().setTimeRemaining(millisUntilFinished);


    }
}
