package app.renrovel;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.elranex.android.quizPart.RenroVelPageActivity;
import com.elranex.android.quizPart.models.Sets;

import java.util.Iterator;

import vd.a_2;
import vd.b_2;
import vd.c_2;

/**
 * Keeps the activity's list of quiz sets in step with child events.
 */
public class QuizSetsChildListener implements a_2 {
    public final RenroVelPageActivity activity;

    public QuizSetsChildListener(RenroVelPageActivity activity) {
        this.activity = activity;
    }

    // A set was added: show it and select the first one once
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void b(@NonNull b_2 dataSnapshot, String s) {
        if (dataSnapshot != null) {
            try {
                // Any exception is printed and swallowed, so one bad child doesn't stop later
                // events from being handled.
                Sets obj = CustomClassMapper.b(dataSnapshot.a_4.a.getValue(), Sets.class);
                this.activity.sets.add(obj);
                this.activity.setsAdapter.notifyDataSetChanged();
                RenroVelPageActivity quizActivity = this.activity;
                // setsLoaded acts as a 0/1 flag. Sets added later keep the current selection.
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
     * Changes are ignored, so an edited set keeps its old data in the list.
     */
    @Override
    public void c(@NonNull b_2 dataSnapshot, String s) {
    }

    // A set was removed: drop every set with the same id
    @Override
    public void d(@NonNull b_2 dataSnapshot) {
        if (dataSnapshot != null) {
            try {
                Sets set = CustomClassMapper.b(dataSnapshot.a_4.a.getValue(), Sets.class);
                Iterator<Sets> iterator = this.activity.sets.iterator();
                while (iterator.hasNext()) {
                    Sets existing = iterator.next();
                    // If the snapshot maps to null, nothing is removed, but the adapter is still
                    // refreshed.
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
    public void e(@NonNull b_2 dataSnapshot, String s) {
    }

    /**
     * Errors are ignored.
     */
    @Override
    public void a(@NonNull c_2 firebaseError) {
    }
}
