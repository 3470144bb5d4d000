/*
 * Firebase value listener for the DRM player screen. It maps the snapshot to an OnlineUser, marks
 * the activity's interaction check as done, and sets the room's interact child to "1" when that
 * field is missing or "0".
 */
package app.player.ui;

import androidx.annotation.NonNull;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.courses.modal.OnlineUser;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public class DrmInteractListener implements ValueEventListener {
public final DrmVideoPlayerActivity activity;

public DrmInteractListener(DrmVideoPlayerActivity drmVideoPlayerActivity) {
this.activity = drmVideoPlayerActivity;
}

@Override
public void onDataChange(@NonNull DataSnapshot snapshot) {
    // A snapshot with no value leaves the activity untouched.
    if (snapshot.getValue() != null) {
        try {
            OnlineUser onlineUser = CustomClassMapper.convertToCustomClass(snapshot.node.value.getValue(), OnlineUser.class);
            // Set before the null check, so a mapped null still marks the check as done even
            // though the write is then skipped.
            activity.interactChecked = true;
            Objects.requireNonNull(onlineUser);
            OnlineUser firebaseUser = onlineUser;
            DatabaseReference interactRef;
            // A missing field and a "0" in any case both lead to writing "1"; any other value is
            // left as it is.
            if (onlineUser.getInteract() == null) {
                interactRef = activity.roomRef.child("interact");
                // A priority parsed from null means the write carries no priority, and the null
                // completion listener means the result of the write is not observed.
                interactRef.setValue("1", PriorityUtilities.parsePriority(interactRef.path, null), null);
            } else if (onlineUser.getInteract().equalsIgnoreCase("0")) {
                interactRef = activity.roomRef.child("interact");
                interactRef.setValue("1", PriorityUtilities.parsePriority(interactRef.path, null), null);
            }
        } catch (Exception e) {
        }
    }
}

@Override
public void onCancelled(@NonNull DatabaseError databaseError) {
}
}
