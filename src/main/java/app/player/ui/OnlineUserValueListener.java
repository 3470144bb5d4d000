package app.player.ui;

import androidx.annotation.NonNull;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.courses.modal.OnlineUser;

import java.util.Objects;

import vd.b_2;
import vd.c_2;
import vd.e_2;
import vd.m_2;

/**
 * Watches the user's online node and makes sure its interact value is "1".
 */
public class OnlineUserValueListener implements m_2 {
    public final MyYoutubePlayer player;

    public OnlineUserValueListener(MyYoutubePlayer player) {
        this.player = player;
    }

    @Override
    public void b(@NonNull b_2 snapshot) {
        // Nothing happens when snapshot.c() is null.
        if (snapshot.c() != null) {
            try {
                OnlineUser onlineUser = CustomClassMapper.b(snapshot.a_4.a.getValue(), OnlineUser.class);
                // Set before the null check, so it stays true even when mapping yields null and
                // the exception is swallowed.
                this.player.isSubscribed = true;
                Objects.requireNonNull(onlineUser);
                OnlineUser currentUser = onlineUser;
                // A missing or "0" interact is overwritten with "1". Other values are left as they
                // are.
                if (onlineUser.getInteract() == null) {
                    e_2 interactRef = this.player.onlineRef.k("interact");
                    interactRef.o("1", PriorityUtilities.b(interactRef.b, null), null);
                } else if (onlineUser.getInteract().equalsIgnoreCase("0")) {
                    e_2 interactRef = this.player.onlineRef.k("interact");
                    interactRef.o("1", PriorityUtilities.b(interactRef.b, null), null);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void a(@NonNull c_2 error) {
    }
}
