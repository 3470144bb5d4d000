/*
 * Sends a tap on a quiz answer to whichever Quiz fragment the host's QuizActivity shows at click
 * time. It passes the option number fixed at construction, and the cast chain fails if the
 * activity is not a QuizActivity.
 */
package app.courses.click;

import android.view.View;

import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.courses.Fragment.Quiz;
import com.elranex.android.home.Activity.BaseABNoNavActivity;

public class QuizOptionClickListener implements View.OnClickListener {
    public final Quiz host;
    public final int position;


    public QuizOptionClickListener(Quiz quizActivity, int ans_no) {
        host = quizActivity;
        position = ans_no;
    }

@Override
public void onClick(View view) {
    ((Quiz) ((QuizActivity) ((BaseABNoNavActivity) host.activity)).currentFragment).onOptionSelected(position);
}
}
