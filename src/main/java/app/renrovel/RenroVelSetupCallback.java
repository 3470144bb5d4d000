/*
 * Completion callback for a database write: it stores the written node's key as the activity's
 * userKey, then attaches a QuizAnswerChildListener to live_quiz_result/<setId> so leaderboard
 * events start arriving. It runs these steps whatever the error argument holds.
 */
package app.renrovel;

import com.elranex.android.quizPart.RenroVelPageActivity;

import java.util.Objects;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class RenroVelSetupCallback implements DatabaseReference.CompletionListener {
    public final RenroVelPageActivity activity;

    public RenroVelSetupCallback(RenroVelPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onComplete(DatabaseError firebaseError, DatabaseReference databaseReference) {
        RenroVelPageActivity quizActivity = this.activity;
        int i = RenroVelPageActivity.NO_FLAG;
        Objects.requireNonNull(quizActivity);
        // userKey must be set before the listener is attached, since that listener writes this
        // user's reset result under it.
        quizActivity.userKey=databaseReference.getKey();
        // get setup live_quiz_result for rank
        quizActivity.rankReference = FirebaseDatabase.getInstance("https://live-quiz-db.example/").getReference().child("live_quiz_result").child(quizActivity.setId);
        quizActivity.rankListener = new QuizAnswerChildListener(quizActivity);
        // Attaching delivers every existing child as an onChildAdded call, so the board is built
        // from scratch.
        quizActivity.rankReference.addChildEventListener(quizActivity.rankListener);
    }
}
