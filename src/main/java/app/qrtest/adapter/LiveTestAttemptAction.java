/*
 * Handles a tap on a live test row, wrapped as a no-argument function the adapter can run. It
 * first stores the tapped row's course id on the adapter and writes it under the key "id" through
 * the prefs manager's editor. It then branches on the row's attempt label. "ATTEMPT" stores the
 * test id and series name on the adapter and passes the position to the adapter's click listener.
 * "ATTEMPTED" shows a snackbar with the result date, or, when no usable date exists, a message
 * chosen by the local result table.
 */
package app.qrtest.adapter;

import android.view.View;

import app.checks.UiHelpers;
import app.helpers.ConverterUtils;
import app.helpers.TextHelper;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.home.livetest.LiveTestData;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.functions.Function0;

import app.prefs.PrefsManager;

import dao.ResultDao;

import app.checks.StringUtils;

public final class LiveTestAttemptAction implements Function0 {
    public final LiveTestAdapter adapter;
    /**
     * Position captured when the action was built. The "ATTEMPT" branch reads the row at this
     * index, while the "ATTEMPTED" branch rereads holder.getAdapterPosition(), so the two can
     * refer to different rows if the list changed after binding.
     */
    public final int position;
    public final LiveTestAdapter.TestViewHolder holder;

    @Override
    public final Object invoke() {
        LiveTestAdapter adapter = this.adapter;
        int position = this.position;
        LiveTestAdapter.TestViewHolder holder = this.holder;
        adapter.courseId = adapter.items.get(position).getCourseId();
        PrefsManager prefs = PrefsManager.getInstance();
        String courseId = adapter.courseId;
        // Runs before the label check, so the course id is saved for every tap, even when the
        // label matches neither branch.
        prefs.editor.putString("id", courseId).commit();
        if (UiHelpers.textEqualsIgnoreCase(holder.attemptText, "ATTEMPT")) {
            adapter.testId = adapter.items.get(position).getId();
            adapter.testSeriesName = adapter.items.get(position).getTestSeriesName();
            adapter.items.get(position).getTotalQuestions();
            adapter.items.get(position).getResultDate();
            adapter.items.get(position).getSubmission_type();
            LiveTestData data = adapter.items.get(position);
            // The test id and series name are set on the adapter before the listener gets the
            // position, so they are already in place when it runs.
            adapter.clickListener.onLiveTestClick(position);
        } else if (UiHelpers.textEqualsIgnoreCase(holder.attemptText, "ATTEMPTED")) {
            // A date counts only if it is non-null and not "0", "1" or empty. Null is tested
            // first, so equalsIgnoreCase is never called on it. A value of "0" falls through to
            // the result-table check below.
            if (adapter.items.get(holder.getAdapterPosition()).getResultDate() != null && !adapter.items.get(holder.getAdapterPosition()).getResultDate().equalsIgnoreCase("0") && !adapter.items.get(holder.getAdapterPosition()).getResultDate().equalsIgnoreCase("1") && !adapter.items.get(holder.getAdapterPosition()).getResultDate().equalsIgnoreCase("")) {
                View itemView = holder.itemView;
                // Prefix of the snackbar text; the result date follows it, formatted with a
                // 12-hour clock and an AM/PM marker.
                StringBuilder builder = ConverterUtils.newStringBuilder("Your Result will be declare on ");
                // The result date is scaled by 1000 before becoming a Date, which takes
                // milliseconds.
                StringUtils.appendDateAndShowSnackbar(new SimpleDateFormat("dd MMM yyyy hh:mm a"),
                        new Date(TextHelper.scaleResultDate(adapter.items.get(holder.getAdapterPosition()), 1000L)), builder, itemView, Snackbar.LENGTH_SHORT);
            } else {
                ResultDao resultDao = UtkashRoom.getInstance(adapter.activity).getResultDao();
                String id = adapter.items.get(holder.getAdapterPosition()).getId();
                String userId = MakeMyExam.userId;
                // Looks up the test id together with the current user id. True gives the refresh
                // hint and false gives the already-submitted message.
                if (((ResultDao) resultDao).isResultPending(id, userId)) {
                    Snackbar.make(holder.itemView, "Your Result is Getting Ready Please refresh your page..", Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(holder.itemView, "Test is already submitted", Snackbar.LENGTH_SHORT).show();
                }
            }
        }

        return null;
    }

    public LiveTestAttemptAction(LiveTestAdapter adapter, int position, LiveTestAdapter.TestViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
