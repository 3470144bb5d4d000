/*
 * Function0 with two behaviours chosen by kind. Kind 0 toggles a download row between pause and
 * play, like ActionHandler but without checking which item the download service is working on. Any
 * other kind selects a batch that has prices and sends two requests through ApiRequester. The
 * constructor takes a RecyclerView adapter and view holder, and invoke casts them to the pair that
 * kind expects.
 */
package app.ui.actions2;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ApiRequester;
import app.payment.clicks.BatchListAdapter;

import com.elranex.android.Utils.Helper;
import com.elranex.android.table.VideosDownload;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;

    public final Object adapter;
    public final Object holder;

    public ActionInvoker(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SelectionAdapter adapter = (SelectionAdapter) this.adapter;
                RecyclerView.ViewHolder holder = (SelectionAdapter.DownloadViewHolder) this.holder;
                List<VideosDownload> downloads = adapter.downloads;
                // The row must be unfinished (below 100 percent) and the holder still bound for
                // getAdapterPosition to index the list.
                if (downloads != null && downloads.size() > 0 && adapter.downloads.get(holder.getAdapterPosition()).getPercentage() != 100) {
                    if (!Helper.isNetworkConnected(adapter.context)) {
                        Toast.makeText(adapter.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    } else if (adapter.downloadListener != null) {
                        // A null is_audio counts as a video row instead of failing.
                        if (adapter.downloads.get(holder.getAdapterPosition()).getIs_audio() != null
                                && adapter.downloads.get(holder.getAdapterPosition()).getIs_audio().equalsIgnoreCase("1")) {
                            if (adapter.downloads.get(holder.getAdapterPosition()).getAudio_status()
                                    .equalsIgnoreCase("Downloading Running")) {
                                // Any running audio row is paused, whatever the download service
                                // is doing.
                                adapter.downloadListener.onDownloadStatus(holder.getAdapterPosition(), adapter.downloads.get(holder.getAdapterPosition()), "pause");
                            }
                            // This check is a separate if, not an else, and re-reads the status
                            // after the listener call. If that call changes the status to
                            // "Downloading Pause", the same click also sends "play".
                            if (adapter.downloads.get(holder.getAdapterPosition()).getAudio_status()
                                    .equalsIgnoreCase("Downloading Pause")) {
                                adapter.downloadListener.onDownloadStatus(holder.getAdapterPosition(), adapter.downloads.get(holder.getAdapterPosition()), "play");
                            }
                        } else {
                            // Video rows use the same two back-to-back checks on video_status,
                            // with the same re-read after the first listener call.
                            if (adapter.downloads.get(holder.getAdapterPosition()).getVideo_status()
                                    .equalsIgnoreCase("Downloading Running")) {
                                adapter.downloadListener.onDownloadStatus(holder.getAdapterPosition(), adapter.downloads.get(holder.getAdapterPosition()), "pause");
                            }
                            if (adapter.downloads.get(holder.getAdapterPosition()).getVideo_status()
                                    .equalsIgnoreCase("Downloading Pause")) {
                                adapter.downloadListener.onDownloadStatus(holder.getAdapterPosition(), adapter.downloads.get(holder.getAdapterPosition()), "play");
                            }
                        }
                    }
                }
                return null;
            }
            default: {
                BatchListAdapter adapter = (BatchListAdapter) this.adapter;
                RecyclerView.ViewHolder holder = (BatchListAdapter.BatchViewHolder) this.holder;
                // Only a batch with a non-empty price list is acted on; otherwise the click does
                // nothing.
                if (adapter.batches.get(holder.getAdapterPosition()).getPrices() != null
                        && adapter.batches.get(holder.getAdapterPosition()).getPrices().size() > 0) {
                    // selectedCourse is set before either request goes out, so it already holds
                    // this batch when the adapter is handed to ApiRequester with its context.
                    adapter.selectedCourse = adapter.batches.get(holder.getAdapterPosition());
                    ApiRequester requester = new ApiRequester(adapter, adapter.context);
                    // Both requests go through one requester with an empty second argument; only
                    // this first one passes true as the third argument.
                    requester.request("https://api.example/index.php/data_model/user_reward/get_reward_points",
                            "", true, false);
                    requester.request("https://api.example/index.php/data_model/course/extend_validity_event", "",
                            false, false);
                }
                return null;
            }
        }
    }
}
