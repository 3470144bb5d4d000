package app.qrscan;

import android.app.Dialog;
import android.content.Intent;

import com.elranex.android.R;
import com.elranex.android.qr_scan.activities.QRTestactivity;
import com.elranex.android.testmodule.activity.TestSubmissionActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * The implementation of the Function0<Object> interface, which is used to define an action for submitting a test.
 */
public final class SubmitTestAction implements Function0<Object> {

    /**
     * Captures the activity, its open dialog and the result date passed on to the submission
     * screen.
     */
    public final QRTestactivity activity;
    public final Dialog dialog;
    public final String resultDate;

    /**
     * Constructor
     */
    public SubmitTestAction(QRTestactivity activity, Dialog dialog, String resultDate) {
        this.activity = activity;
        this.dialog = dialog;
        this.resultDate = resultDate;
    }

    /**
     * The `invoke()` method is the entry point for the action.
     * It is responsible for performing the task that the action represents.
     *
     * @return The result of the task is returned by the `invoke()` method.
     */
    @Override
    public final Object invoke() {
        QRTestactivity activity = this.activity;
        Dialog dialog = this.dialog;
        String date = this.resultDate;

        int defaultValue = QRTestactivity.DEFAULT_VALUE;
        // Throws before the dialog is touched if activity is null.
        Objects.requireNonNull(activity);
        dialog.dismiss();
        // Only "1", in any case, opens the submission screen. Any other value, including empty,
        // just closes the activity. showResult must be non-null.
        if (activity.showResult.equalsIgnoreCase("1")) {
            Intent intent = new Intent(activity, TestSubmissionActivity.class);
            intent.putExtra("result_date", date);
            intent.putExtra("isOMR", "yes");
            intent.putExtra("test_name", activity.testSeries.getData().getTestBasic().getTestSeriesName().toString());
            intent.putExtra("courseId", activity.courseId);
            intent.putExtra("testId", activity.testId);
            // The feedback extra is left out entirely when the flag is null, so the receiver finds
            // no such extra.
            if (activity.testSeries.getData().getTestBasic().getIsFeedbackAvailable() != null) {
                intent.putExtra("isFeedbackVisible", activity.testSeries.getData().getTestBasic().getIsFeedbackAvailable());
            }
            activity.startActivity(intent);
            // The transition is set right after startActivity so it applies to this launch.
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            activity.finish();
        }
        activity.finish();
        return null;
    }

}
