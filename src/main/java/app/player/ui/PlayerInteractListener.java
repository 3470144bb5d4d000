/*
 * Firebase value listener for the custom media player. It maps the snapshot to an OnlineUser,
 * flags the player for reload, and changes a "0" interact field to "1".
 */
package app.player.ui;

import androidx.annotation.NonNull;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.courses.modal.OnlineUser;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

public class PlayerInteractListener implements ValueEventListener {
    public final CustomMediaPlayer player;

    public PlayerInteractListener(CustomMediaPlayer customMediaPlayer) {
        player = customMediaPlayer;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.getValue() != null) {
            // Unlike the live and DRM listeners, this one has no try block, so an error from the
            // mapping propagates out of this callback.
            OnlineUser firebaseUser = CustomClassMapper.convertToCustomClass(snapshot.node.value.getValue(), OnlineUser.class);
            player.needsReload = true;
            // A missing field is left alone here; only a "0", in any case, is rewritten to "1".
            if (firebaseUser.getInteract() != null && firebaseUser.getInteract().equalsIgnoreCase("0")) {
                DatabaseReference interactRef = player.roomRef.child("interact");
                interactRef.setValue("1", PriorityUtilities.parsePriority(interactRef.path, null), null);
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) { }
}
