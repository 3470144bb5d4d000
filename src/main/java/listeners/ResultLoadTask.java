package listeners;

import com.elranex.android.testmodule.fragment.QuizResultScreenNew;

/**
 * A loaded result screen, handed to the view-solution filters (correct, attempted, unattempted,
 * incorrect): each parses the screen's result again and keeps the questions it shows.
 */
public class ResultLoadTask {
    public final QuizResultScreenNew resultScreen;

    public ResultLoadTask(QuizResultScreenNew resultScreen) {
        this.resultScreen = resultScreen;
    }
}
