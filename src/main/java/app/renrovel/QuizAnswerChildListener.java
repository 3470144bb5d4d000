/*
 * Keeps the activity's leaderboard list in step with child events from Firebase Realtime Database
 * results for one quiz set. Each result's correct field packs several values joined by "#"; adds
 * and changes unpack them into separate fields, sort the list with
 * ModelAnswerSubmissionComparator, hand it to the leaderboard adapter and pass the current user's
 * zero-based position to showRank. When a removal leaves the board empty, the activity's counters
 * and timer are reset and a zeroed result is written back for this user.
 */
package app.renrovel;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.quizPart.RenroVelPageActivity;
import com.elranex.android.table.ModelAnswerSubmission;

import java.util.Collections;

import app.adapters.ResultsAdapter;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class QuizAnswerChildListener implements ChildEventListener {
    public final RenroVelPageActivity activity;

    public QuizAnswerChildListener(RenroVelPageActivity activity) {
        this.activity = activity;
    }

    // A result was added: insert it, re-sort the leaderboard and show the own rank
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
        if (dataSnapshot != null) {
            try {
                int i = 0;
                // Maps the snapshot node's raw value onto a ModelAnswerSubmission.
                ModelAnswerSubmission m = CustomClassMapper.convertToCustomClass(dataSnapshot.node.value.getValue(), ModelAnswerSubmission.class);
                if (m != null) {
                    String marks = m.getCorrect();
                    // For "3#1#2.0#30#5000" this gives marks "30", correct "3", incorrect "1",
                    // bonus "2.0"; fewer than four fields or a non-integer fourth field throws, is
                    // caught below, and the entry is not added.
                    String[] marksList = marks.split("#");
                    m.setMarks(String.valueOf(Integer.parseInt(marksList[3])));
                    m.setCorrect(marksList[0]);
                    m.setIncorrect(marksList[1]);
                    m.setBonus(marksList[2]);
                    this.activity.leaderboard.add(m);
                }
                // Sorting and the adapter refresh run even when the mapped value was null.
                Collections.sort(this.activity.leaderboard, new ModelAnswerSubmission.ModelAnswerSubmissionComparator());
                RenroVelPageActivity quizActivity = this.activity;
                ResultsAdapter adapter = quizActivity.leaderboardAdapter;
                adapter.list = quizActivity.leaderboard;
                adapter.notifyDataSetChanged();
                // i counts the entries ahead of the current user, so the rank passed on is
                // zero-based; if the user is not on the board, showRank is not called.
                for (ModelAnswerSubmission answer : this.activity.leaderboard) {
                    if (MakeMyExam.userId.equalsIgnoreCase(answer.getUserId())) {
                        this.activity.showRank(String.valueOf(i));
                        break;
                    }
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // A result changed: update the user's entry, re-sort and show the own rank
    @Override
    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {
        if (dataSnapshot != null) {
            try {
                ModelAnswerSubmission answerSubmission = CustomClassMapper.convertToCustomClass(dataSnapshot.node.value.getValue(), ModelAnswerSubmission.class);
                // Changes are ignored while the board is empty.
                if (answerSubmission != null && this.activity.leaderboard.size() > 0) {
                    int i = 0;
                    int index = 0;
                    // Only the first entry whose user id matches, ignoring case, is updated in
                    // place from the incoming packed string.
                    for (ModelAnswerSubmission answer : this.activity.leaderboard) {
                        if (answerSubmission.getUserId().equalsIgnoreCase(answer.getUserId())) {
                            String marks = answerSubmission.getCorrect();
                            String[] marksList = marks.split("#");
                            answer.setMarks(String.valueOf(Integer.parseInt(marksList[3])));
                            answer.setCorrect(marksList[0]);
                            answer.setIncorrect(marksList[1]);
                            answer.setBonus(marksList[2]);
                            this.activity.leaderboard.set(index, answer);
                            Collections.sort(this.activity.leaderboard, new ModelAnswerSubmission.ModelAnswerSubmissionComparator());
                            RenroVelPageActivity quizActivity = this.activity;
                            ResultsAdapter adapter = quizActivity.leaderboardAdapter;
                            adapter.list = quizActivity.leaderboard;
                            adapter.notifyDataSetChanged();
                            // Breaking right after the sort ends the for-each before its iterator
                            // is used again on the reordered list.
                            break;
                        }
                        index++;
                    }
                    // The rank is recomputed over the sorted list even when no entry matched the
                    // changed result.
                    for (ModelAnswerSubmission answer : this.activity.leaderboard) {
                        if (MakeMyExam.userId.equalsIgnoreCase(answer.getUserId())) {
                            this.activity.showRank(String.valueOf(i));
                            break;
                        }
                        i++;
                    }
                } else {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // A result was removed: drop it; once the board is empty, reset and submit a fresh result
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot != null) {
            try {
                ModelAnswerSubmission answerSubmission = CustomClassMapper.convertToCustomClass(dataSnapshot.node.value.getValue(), ModelAnswerSubmission.class);
                // Removes the first entry whose user id matches the removed one, ignoring case.
                if (answerSubmission != null && this.activity.leaderboard.size() > 0) {
                    int index = 0;
                    for (ModelAnswerSubmission answer : this.activity.leaderboard) {
                        if (answerSubmission.getUserId().equalsIgnoreCase(answer.getUserId())) {
                            this.activity.leaderboard.remove(index);
                            Collections.sort(this.activity.leaderboard, new ModelAnswerSubmission.ModelAnswerSubmissionComparator());
                            RenroVelPageActivity quizActivity = this.activity;
                            ResultsAdapter adapter = quizActivity.leaderboardAdapter;
                            adapter.list = quizActivity.leaderboard;
                            adapter.notifyDataSetChanged();
                            // The break stops the for-each right after the list was changed, so
                            // its iterator is not advanced again.
                            break;
                        }
                        index++;
                    }
                }
                // This check runs even when the snapshot mapped to null or nothing matched.
                RenroVelPageActivity pageActivity = this.activity;
                // Resets only while the activity is not destroyed and the board has become empty.
                if (!pageActivity.isDestroyed && pageActivity.leaderboard.size() == 0) {
                    RenroVelPageActivity quizActivity = this.activity;
                    quizActivity.points = 0;
                    quizActivity.score = 0.0f;
                    quizActivity.correctCount = 0L;
                    quizActivity.wrongCount = 0L;
                    quizActivity.cancelTimer();
                    // The timeout is 30 seconds, i.e. 30000 ms, and the timer is restarted with
                    // it.
                    quizActivity.timeoutMillis = Integer.parseInt("30") * 1000;
                    quizActivity.startTimer( quizActivity.timeoutMillis);
                    // Targets live_quiz_result/<setId>/<userKey>, the node for this user's own
                    // result.
                    DatabaseReference databaseReference2 = FirebaseDatabase.getInstance("https://live-quiz-db.example/").getReference().child("live_quiz_result").child(quizActivity.setId).child(quizActivity.userKey);
                    // Packs the reset values in the same correct#wrong#score#points#startMillis
                    // order the add and change handlers split, e.g. "0#0#0.0#0#5000" when
                    // startTimeSeconds[0] is 5. While this listener is attached to that set node,
                    // the write comes back as an add event and puts the user on the board again.
                    ModelAnswerSubmission result = new ModelAnswerSubmission(quizActivity.correctCount + "#" + quizActivity.wrongCount + "#" + quizActivity.score + "#" + quizActivity.points + "#" + (quizActivity.startTimeSeconds[0] * 1000L), MakeMyExam.userName, MakeMyExam.userId, quizActivity.setId);
                    // No completion listener is passed, so the outcome of this write is not seen
                    // here.
                    databaseReference2.setValue(result, PriorityUtilities.parsePriority(databaseReference2.path, null), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reorder events are not used; order comes from the local sort.
     */
    @Override
    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {
    }

    @Override
    public void onCancelled(@NonNull DatabaseError firebaseError) {
    }
}
