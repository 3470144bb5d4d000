package app.renrovel;

import com.elranex.android.quizPart.RenroVelPageActivity;

import java.util.Objects;

import vd.c_2;
import vd.e_2;
import vd.g_2;

/**
 * Stores the reference's key as the user's key, then starts listening to results for the current
 * set.
 */
public final class RenroVelSetupCallback implements e_2.b_2 {
    public final RenroVelPageActivity activity;

    public RenroVelSetupCallback(RenroVelPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void a(c_2 firebaseError, e_2 databaseReference) {
        RenroVelPageActivity quizActivity = this.activity;
        int i = RenroVelPageActivity.NO_FLAG;
        Objects.requireNonNull(quizActivity);
        // userKey is the child name this user's result is written under when the leaderboard
        // empties.
        quizActivity.userKey=databaseReference.l();
        // get setup live_quiz_result for rank
        quizActivity.rankReference = g_2.b("https://live-quiz-db.example/").d().k("live_quiz_result").k(quizActivity.setId);
        // The listener is kept on the activity so the restart flow can pass it back to the
        // reference.
        quizActivity.rankListener = new QuizAnswerChildListener(quizActivity);
        quizActivity.rankReference.a(quizActivity.rankListener);
    }
}
