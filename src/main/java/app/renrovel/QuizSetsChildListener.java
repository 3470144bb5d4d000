/*
 * Mirrors the quiz sets under a Firebase node into the activity's sets list and refreshes the sets
 * adapter after each event. The first set to arrive is selected once through onSetSelected(0),
 * guarded by the setsLoaded flag. A removal drops every set whose id matches, ignoring case;
 * changes and moves leave the list as it is.
 */
package app.renrovel;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.elranex.android.quizPart.RenroVelPageActivity;
import com.elranex.android.quizPart.models.Sets;

import java.util.Iterator;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

public class QuizSetsChildListener implements ChildEventListener {
    public final RenroVelPageActivity activity;

    public QuizSetsChildListener(RenroVelPageActivity activity) {
        this.activity = activity;
    }

    // A set was added: show it and select the first one once
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
        if (dataSnapshot != null) {
            try {
                // The mapped value is appended as is, including when it is null.
                Sets set = CustomClassMapper.convertToCustomClass(dataSnapshot.node.value.getValue(), Sets.class);
                this.activity.sets.add(set);
                this.activity.setsAdapter.notifyDataSetChanged();
                RenroVelPageActivity quizActivity = this.activity;
                // setsLoaded stays 1 after the first add, so later arrivals keep the current
                // selection; if an earlier step throws, the flag is left unset and the next add
                // tries again.
                if (quizActivity.setsLoaded == 0) {
                    quizActivity.onSetSelected(0);
                }
                quizActivity.setsLoaded = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Edits to an existing set are not copied into the list.
     */
    @Override
    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {
    }

    // A set was removed: drop every set with the same id
    @Override
    public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot != null) {
            try {
                Sets set = CustomClassMapper.convertToCustomClass(dataSnapshot.node.value.getValue(), Sets.class);
                // Iterator.remove lets matches be deleted during the scan without
                // ConcurrentModificationException; all matching ids go, not just the first.
                Iterator<Sets> iterator = this.activity.sets.iterator();
                while (iterator.hasNext()) {
                    Sets existing = iterator.next();
                    // A null mapped value removes nothing, but the adapter is still refreshed.
                    if (set != null) {
                        if (set.getId().equalsIgnoreCase(existing.getId())) {
                            iterator.remove();
                        }
                    }
                }
                this.activity.setsAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {
    }

    @Override
    public void onCancelled(@NonNull DatabaseError firebaseError) {
    }
}
