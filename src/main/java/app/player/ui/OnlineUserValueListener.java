/*
 * Reacts to changes of the online-user record in the realtime database by decoding the snapshot
 * into an OnlineUser and, when its interact field is missing or "0", writing "1" to the interact
 * child of the player's onlineRef. It also marks the player as subscribed once a non-null snapshot
 * has been read. Conversion or write errors are caught and dropped, and cancellation is ignored.
 */
package app.player.ui;

import androidx.annotation.NonNull;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.courses.modal.OnlineUser;

import java.util.Objects;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class OnlineUserValueListener implements ValueEventListener {
    public final MyYoutubePlayer player;

    public OnlineUserValueListener(MyYoutubePlayer player) {
        this.player = player;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Nothing happens when snapshot.getValue() is null.
        if (snapshot.getValue() != null) {
            try {
                // Decodes the snapshot's raw node value into an OnlineUser. Any failure here jumps
                // to the empty catch, so the player is left untouched.
                OnlineUser onlineUser = CustomClassMapper.convertToCustomClass(snapshot.node.value.getValue(), OnlineUser.class);
                // This flag is set before the null check below, so a null conversion result still
                // marks the player subscribed before requireNonNull throws into the catch.
                this.player.isSubscribed = true;
                Objects.requireNonNull(onlineUser);
                OnlineUser currentUser = onlineUser;
                // A missing field and a "0" value both lead to the same write, so after one
                // callback the field should read "1". A value of "1" or anything else leaves the
                // record as is.
                if (onlineUser.getInteract() == null) {
                    DatabaseReference interactRef = this.player.onlineRef.child("interact");
                    // The priority is parsed from null for the child's path, and no completion
                    // listener is passed, so write failures go unreported.
                    interactRef.setValue("1", PriorityUtilities.parsePriority(interactRef.path, null), null);
                } else if (onlineUser.getInteract().equalsIgnoreCase("0")) {
                    DatabaseReference interactRef = this.player.onlineRef.child("interact");
                    interactRef.setValue("1", PriorityUtilities.parsePriority(interactRef.path, null), null);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
