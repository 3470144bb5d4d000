/*
 * Reacts to the broadcast Android sends when system dialogs close, going by its "reason" extra. On
 * the home key it treats the listener as the audio player activity's callback. If that activity
 * has a player, it starts AudioPlayerService in the foreground with the current item and position,
 * saves the position, then releases the player and finishes the activity. The constructor only
 * stores the context and builds the filter; it neither registers the receiver nor sets the
 * listener.
 */
package media.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.exoplayer2.util.Util;
import com.elranex.android.Download.Audio.AudioPlayerService;
import com.elranex.android.Download.AudioPlayerActivty;
import com.elranex.android.Utils.MakeMyExam;

import java.util.Objects;

import dao.VideoProvider;

public class SystemDialogWatcher {
    public Context context;
    public IntentFilter filter;
    public SystemDialogListener listener;
    public DialogReceiver receiver;

    /**
     * Inner class, so each read of listener goes through the enclosing watcher and sees whatever
     * listener is set when the broadcast arrives.
     */
    public class DialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String stringExtra = intent.getStringExtra("reason");
                // Nothing happens unless the broadcast carries a reason and a listener is
                // attached.
                if (stringExtra != null && SystemDialogWatcher.this.listener != null) {
                    if (stringExtra.equals("homekey")) {
                        // Home pressed: hand playback over to the background service
                        AudioPlayerActivty.SystemDialogCallback callback = (AudioPlayerActivty.SystemDialogCallback) SystemDialogWatcher.this.listener;
                        Objects.requireNonNull(callback);
                        try {
                            // Without a player the home press is ignored and the activity stays
                            // open.
                            if (callback.this$0.player != null) {
                                Intent serviceIntent = new Intent(callback.this$0, AudioPlayerService.class);
                                // The extras let the service continue the same item as audio: URL,
                                // title, cookies, id and current position, plus the audio-only and
                                // seek-position flags.
                                serviceIntent.putExtra("videoUrl", callback.this$0.videoUrl);
                                serviceIntent.putExtra("isLive", false);
                                serviceIntent.putExtra("shopView", false);
                                MakeMyExam.launcherBitmap = callback.this$0.launcherBitmap;
                                serviceIntent.putExtra("intent", "videos");
                                serviceIntent.putExtra("type", "Jw");
                                serviceIntent.setAction("Start_Service");
                                serviceIntent.putExtra("setAudioSeekPosition", true);
                                try {
                                    serviceIntent.putExtra("audioTitle", callback.this$0.audioTitle);
                                } catch (Exception ignored) {
                                    serviceIntent.putExtra("audioTitle", callback.this$0.audioTitle);
                                }
                                serviceIntent.putExtra("cookieData", callback.this$0.cookieData);
                                serviceIntent.putExtra("audioOnly", true);
                                serviceIntent.putExtra("audioDesc", callback.this$0.audioTitle);
                                serviceIntent.putExtra("videoid", callback.this$0.videoId);
                                serviceIntent.putExtra("player_pos", callback.this$0.player.getCurrentPosition());
                                ((VideoProvider) callback.this$0.database.getVideoProvider()).savePosition(callback.this$0.videoId, MakeMyExam.userId, Long.valueOf(callback.this$0.player.getCurrentPosition()), callback.this$0.videoUrl);
                                // The service starts before the player is released and the
                                // activity finishes, so playback is handed over before the
                                // activity's player goes away.
                                Util.startForegroundService(callback.this$0, serviceIntent);
                                AudioPlayerService.startedFromBackground = true;
                                callback.this$0.releasePlayer();
                                callback.this$0.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (stringExtra.equals("recentapps")) {
                        Objects.requireNonNull(SystemDialogWatcher.this.listener);
                    }
                }
            }
        }
    }

    /**
     * The filter matches only the action that onReceive checks for.
     */
    public SystemDialogWatcher(Context context) {
        this.context = context;
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }
}
