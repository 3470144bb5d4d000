/*
 * Handles a tap on one entry of the quiz navigation list: it sends the quiz activity's current
 * quiz fragment to the question at the stored position, then acts on the activity's end-side
 * drawer.
 */
package app.courses.click;

import android.view.Gravity;
import android.view.View;

import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.courses.Fragment.Quiz;
import com.elranex.android.home.Activity.BaseABNoNavActivity;

public class QuizDrawerClickListener implements View.OnClickListener {
    public final QuizNavAdapter adapter;
    public final int position;

    public QuizDrawerClickListener(QuizNavAdapter quizNavAdapter, int position) {
        this.adapter = quizNavAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        QuizNavAdapter quizNavAdapter = this.adapter;
        int i = this.position;
        // The adapter's context must be a QuizActivity whose current fragment is a Quiz, or these
        // casts throw.
        BaseABNoNavActivity quizActivity = (QuizActivity) quizNavAdapter.context;
        ((Quiz) quizActivity.currentFragment).goToQuestion(i);
        // Toggle the end-side drawer.
        if (quizActivity.drawerLayout.n(Gravity.END)) {
            quizActivity.drawerLayout.b(Gravity.END);
        } else {
            quizActivity.drawerLayout.s(Gravity.END);
        }
    }
}
