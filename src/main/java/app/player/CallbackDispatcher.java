/*
 * Routes callbacks from six listener interfaces (media button, confirm dialog, result, LiveData
 * observer, swipe refresh and activity result) to one target object. It also pushes course lists
 * into FreeFragment's view model and adapter. Every method casts the single final target to one
 * fixed screen type and hands the call to that screen or to one of its static helpers. An instance
 * therefore works only for the callbacks that match its target's runtime type; any other callback
 * fails with ClassCastException.
 */
package app.player;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Login.Activity.SplashScreen;
import com.elranex.android.Utils.DialogUtils;
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment;
import com.elranex.android.melvoMex.model.Result;
import com.elranex.android.feeds.activity.FeedsActivity;
import com.elranex.android.feeds.activity.PinnedPostActivity;
import com.elranex.android.home.Fragment.FreeFragment;
import com.elranex.android.offline.DashboardActivityOffline;

import app.payment.clicks.BatchListAdapter;
import app.doubts.callback.ResultCallback;
import mg.OfflineItem;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Shared callback implementing several listener interfaces; the target decides which one is used.
 */
public final class CallbackDispatcher
        implements MediaSessionConnector.MediaButtonEventHandler, DialogUtils.ConfirmListener, ResultCallback,
        Observer, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    /**
     * Set once and never reassigned. Each callback casts it to its own expected type, so the
     * object passed in decides which listeners this instance can serve.
     */
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    /**
     * Gives the list to the fragment's view model, then to the shared static batch adapter, and
     * redraws that adapter. It throws NullPointerException if FreeFragment has no batchAdapter
     * yet, and also if sortOrder is null.
     */
    public void setCourseList(List courses, String sortOrder) {
        ((FreeFragment)this.target).viewModel.setFreecourse(courses);
        BatchListAdapter batchListAdapter = FreeFragment.batchAdapter;
        Objects.requireNonNull(batchListAdapter);

        // The match ignores case, and Collections.reverse reorders the passed list in place. For
        // example, [A, B, C] with "last read" becomes [C, B, A] before the adapter gets it. An
        // empty list stays empty.
        if (sortOrder.equalsIgnoreCase("Last Read")) {
            Collections.reverse(courses);
        }
        batchListAdapter.batches = courses;
        batchListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm() {
        // Confirming the dialog finishes the splash activity.
        Activity activity = (SplashScreen)target;
        int n = SplashScreen.splashFlag;
        activity.finish();
    }

    @Override
    public boolean onMediaButtonEvent(Player player, ControlDispatcher controlDispatcher, Intent intent) {
        JWVideoPlayer player2 = (JWVideoPlayer)this.target;
        DefaultBandwidthMeter defaultBandwidthMeter = JWVideoPlayer.bandwidthMeter;

        Objects.requireNonNull(player2);
        // The key event is read from the standard key-event extra. An intent without that extra
        // leaves keyEvent null, and the next line then throws NullPointerException.
        KeyEvent keyEvent = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // Key-down and key-up run the same switch, so each press is handled once per action it
        // delivers. Actions other than down and up are ignored but still affect the return value
        // below.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                    player2.pausePlayer();
                    break;
                }
                case KeyEvent.KEYCODE_MEDIA_PLAY: {
                    // With no ExoPlayer instance, a play key changes nothing, yet it is still
                    // reported as handled.
                    if (player2.exoPlayer == null) break;
                    player2.exoPlayer.setPlayWhenReady(true);
                    player2.exoPlayer.getPlaybackState();
                    break;
                }
            }
        } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                    player2.pausePlayer();
                    break;
                }
                case KeyEvent.KEYCODE_MEDIA_PLAY: {
                    if (player2.exoPlayer == null) break;
                    player2.exoPlayer.setPlayWhenReady(true);
                    player2.exoPlayer.getPlaybackState();
                    break;
                }
            }
        }
        // True marks only play and pause events as handled; other keys go to the default
        // handling.
        return keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY || keyEvent.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE;
    }

    @Override
    public void onResult(Result result) {
        // Forwards the result unchanged to the fragment's own onResult.
        TypeDoubtsFragment typeDoubtsFragment = (TypeDoubtsFragment)target;
        typeDoubtsFragment.onResult(result);
    }
    @Override
    public void onActivityResult(Object object) {
        // The activity result must be an OfflineItem. It is passed with the activity to the
        // activity's static scan-result handler.
        DashboardActivityOffline dashboardActivityOffline = (DashboardActivityOffline)target;
        DashboardActivityOffline.handleScanResult(dashboardActivityOffline, (OfflineItem)object);
    }

    @Override
    public void onChanged(Object object) {
        // Values emitted to this observer must be JSONObjects; anything else throws
        // ClassCastException in the cast.
        FeedsActivity feedsActivity = (FeedsActivity)target;
        FeedsActivity.onFeedData(feedsActivity, (JSONObject)object);
    }

    @Override
    public void onRefresh() {
        // A swipe-to-refresh reloads the pinned posts through the activity's static helper.
        PinnedPostActivity pinnedPostActivity = (PinnedPostActivity)target;
        PinnedPostActivity.refreshPinnedPosts(pinnedPostActivity);
    }
}
