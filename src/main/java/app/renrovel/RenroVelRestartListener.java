/*
 * Dialog button handler that saves the current result, then resets the activity's quiz state and
 * screen before switching to the set at the stored position. It clears the leaderboard, hides the
 * leaderboard, question and marking views, stops the timer, zeroes the counters and streak, turns
 * off useHindi, and detaches the rank listener before selectSet runs.
 */
package app.renrovel;

import android.content.DialogInterface;
import android.view.View;

import com.elranex.android.quizPart.RenroVelPageActivity;

import app.adapters.ResultsAdapter;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Query;

public final class RenroVelRestartListener implements DialogInterface.OnClickListener {
    public final RenroVelPageActivity activity;
    public final int position;

    public RenroVelRestartListener(RenroVelPageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RenroVelPageActivity quizActivity = this.activity;
        int pos = this.position;
        quizActivity.page = 1;
        quizActivity.questionIndex = 0;
        // saveFinalResult is called before the counters are zeroed below, so it still sees the
        // finished attempt's values.
        quizActivity.saveFinalResult();
        // Clear the leaderboard
        quizActivity.leaderboard.clear();
        // Update the leaderboard adapter
        ResultsAdapter adapter = quizActivity.leaderboardAdapter;
        // The adapter is pointed at the now empty list so the board shows no rows.
        adapter.list = quizActivity.leaderboard;
        adapter.notifyDataSetChanged();
        quizActivity.questionIndex= 0;
        quizActivity.binding.leaderboardCard.setVisibility(View.GONE);
        quizActivity.binding.questionaireCard.setVisibility(View.GONE);
        quizActivity.binding.markingCvr.setVisibility(View.GONE);
        quizActivity.cancelTimer();
        quizActivity.correctCount = 0L;
        quizActivity.wrongCount = 0L;
        quizActivity.points = 0;
        quizActivity.score = 0.0f;
        quizActivity.consecutiveCorrect = 0;
        quizActivity.useHindi = false;
        quizActivity.binding.stepView.e( 0, true);
        // Detaching first keeps events for the old set from reaching the cleared board; the query
        // or listener may be null if setup never finished, hence the checks.
        Query query2 = quizActivity.rankReference;
        if (query2 != null) {
            ChildEventListener event = quizActivity.rankListener;
            if (event != null) {
                query2.removeEventListener( event);
            }
        }
        // selectSet runs last, after all state is reset.
        quizActivity.selectSet( pos);
    }
}
