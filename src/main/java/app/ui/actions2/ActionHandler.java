/*
 * Function0 whose behaviour is chosen by kind. Kind 0 toggles a download row between pause and
 * play through the adapter's download listener. Any other kind opens the chatbot panel on a
 * HomeActivity and adds the chat fragment once. target and argument are cast inside invoke, so the
 * constructor's pair must match kind: a SelectionAdapter with a DownloadViewHolder for 0, and a
 * HomeActivity with a Bundle otherwise. A mismatch throws ClassCastException when invoke runs.
 */
package app.ui.actions2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.elranex.android.DownloadServices.VideoDownloadService;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.HomeActivity;
import com.elranex.android.home.Fragment.Chatboot;
import com.elranex.android.table.VideosDownload;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ActionHandler implements Function0 {
    /**
     * kind selects the branch in invoke; target and argument are untyped here and cast there.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionHandler(Object context, Object view, int i) {
        this.kind = i;
        this.target = context;
        this.argument = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SelectionAdapter adapter = (SelectionAdapter) this.target;
                SelectionAdapter.DownloadViewHolder holder = (SelectionAdapter.DownloadViewHolder) this.argument;
                List<VideosDownload> downloads = adapter.downloads;
                // Nothing happens when the list is null or empty or the row is at 100 percent. The
                // holder must still be bound, so that getAdapterPosition is a valid index into
                // downloads.
                if (downloads != null && downloads.size() > 0 && adapter.downloads.get(holder.getAdapterPosition()).getPercentage() != 100) {
                    // When offline, only a toast is shown and the listener hears nothing.
                    if (!Helper.isNetworkConnected(adapter.context)) {
                        Toast.makeText(adapter.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (adapter.downloadListener != null) {
                        holder.getAdapterPosition();
                        // Rows whose is_audio is "1" are driven by audio_status and all others by
                        // video_status. Every string is compared ignoring case.
                        if (adapter.downloads.get(holder.getAdapterPosition()).getIs_audio().equalsIgnoreCase("1")) {
                            if (adapter.downloads.get(holder.getAdapterPosition()).getAudio_status()
                                    .equalsIgnoreCase("Downloading Running")) {
                                // only the item the download service is currently working on can be paused
                                if (VideoDownloadService.isDownloading
                                        && VideoDownloadService.downloadingVideoId.equalsIgnoreCase(adapter.downloads.get(holder.getAdapterPosition())
                                        .getVideo_id())) {
                                    adapter.downloadListener.onDownloadStatus(holder.getAdapterPosition(), adapter.downloads.get(holder.getAdapterPosition()), "pause");
                                } else {
                                    // A running row that the service is not working on gets only a
                                    // short Snackbar and no listener call.
                                    Snackbar.make(holder.i, "Only Downloading video/audio is pause", Snackbar.LENGTH_SHORT).show();
                                }
                            } else if (adapter.downloads.get(holder.getAdapterPosition()).getAudio_status()
                                    .equalsIgnoreCase("Downloading Pause")) {
                                // A paused audio row resumes with "play" without any service
                                // check; rows in any other state are left alone.
                                adapter.downloadListener.onDownloadStatus(holder.getAdapterPosition(), adapter.downloads.get(holder.getAdapterPosition()), "play");
                            }
                        } else if (adapter.downloads.get(holder.getAdapterPosition()).getVideo_status()
                                .equalsIgnoreCase("Downloading Running")) {
                            // Video rows follow the same rule as audio rows: "pause" is sent only
                            // when the service flag is set and its video id matches this row.
                            if (VideoDownloadService.isDownloading
                                    && VideoDownloadService.downloadingVideoId.equalsIgnoreCase(adapter.downloads.get(holder.getAdapterPosition())
                                    .getVideo_id())) {
                                adapter.downloadListener.onDownloadStatus(holder.getAdapterPosition(), adapter.downloads.get(holder.getAdapterPosition()), "pause");
                            } else {
                                Snackbar.make(holder.i, "Only Downloading video is pause", Snackbar.LENGTH_SHORT).show();
                            }
                        } else if (adapter.downloads.get(holder.getAdapterPosition()).getVideo_status()
                                .equalsIgnoreCase("Downloading Pause")) {
                            adapter.downloadListener.onDownloadStatus(holder.getAdapterPosition(), adapter.downloads.get(holder.getAdapterPosition()), "play");
                        }
                    }
                }
                // Every path returns null; the branch works only through side effects.
                return null;
            }
            default: {
                HomeActivity activity = (HomeActivity) this.target;
                Bundle savedState = (Bundle) this.argument;
                // The closed flag is cleared and the container shown before the network check, so
                // the panel becomes visible even offline, where only the no-internet dialog
                // follows.
                activity.isChatbotClosed = false;
                activity.chatbotContainer.setVisibility(View.VISIBLE);
                if (!Helper.isNetworkConnected(activity)) {
                    Helper.showNoInternetDialog(activity);
                } else if (savedState == null && activity.chatbotFragment == null) {
                    activity.chatbotFragment = new Chatboot();
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // BackStackRecord is the FragmentTransaction implementation, built directly on
                    // the support manager; commit schedules the add rather than running it at
                    // once.
                    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
                    transaction.add(com.elranex.android.R.id.forchatbot, activity.chatbotFragment, null);
                    transaction.commit();
                }
                return null;
            }
        }
    }
}
