package app.test.mcq;

import android.app.Activity;

import com.elranex.android.testmodule.model.Question;

import java.util.List;

/**
 * The horizontal strip of question numbers above the question; it binds like the test pad.
 */
public class QuestionNumberAdapter extends TestPadAdapter {

    public QuestionNumberAdapter(List<Question> questions, Activity activity, Object parent, int layoutId, QuestionClickListener listener) {
        super(questions, activity, parent, layoutId, listener, "1");
    }
}
