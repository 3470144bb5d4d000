/*
 * Firebase value listener for the live player screen. It maps the snapshot to an OnlineUser, sets
 * the activity's interactEnabled flag, and writes "1" to the room's interact child when that field
 * is missing or "0".
 */
package app.player.ui;

import androidx.annotation.NonNull;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.courses.modal.OnlineUser;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public class LiveInteractListener implements ValueEventListener {
    public final Liveawsactivity activity;

    public LiveInteractListener(Liveawsactivity liveawsactivity) {
        activity = liveawsactivity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A snapshot with no value changes nothing on the activity.
        if (snapshot.getValue() != null) {
            try {
                OnlineUser onlineUser = CustomClassMapper.convertToCustomClass(snapshot.node.value.getValue(), OnlineUser.class);
                // Set before the null check below, so the flag is raised even when the mapped user
                // is null and the write is skipped.
                activity.interactEnabled = true;
                Objects.requireNonNull(onlineUser);
                OnlineUser firebaseUser = onlineUser;
                // Both a missing field and a "0" in any case lead to writing "1"; other values are
                // left unchanged.
                if (onlineUser.getInteract() == null) {
                    DatabaseReference interact=activity.roomRef.child("interact");
                    // The priority parsed from null means no priority, and the null completion
                    // listener means the result of the write is not checked.
                    interact.setValue("1", PriorityUtilities.parsePriority(interact.path, null), null);
                }else if (onlineUser.getInteract().equalsIgnoreCase("0")) {
                    DatabaseReference interact=activity.roomRef.child("interact");
                    interact.setValue("1", PriorityUtilities.parsePriority(interact.path, null), null);
                }
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
