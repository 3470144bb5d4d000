/*
 * Keeps two pieces of shared state, the downloads list and the selectionMode flag. The bind
 * lambdas, the static handleItemClick and the bulk selection methods all read and change them.
 * Selection lives in each download's is_selected string, "1" or "0", so it survives rebinding.
 * Rows are built in code as a horizontal LinearLayout holding a check box, title, status and
 * cancel text, and playback starts through an explicit Intent by class name.
 */
package app.ui.actions2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.callbacks.VideoDownloadCallback;
import clicks.FunctionClickListener;

import com.elranex.android.table.VideosDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded (and downloading) videos or audios of the download screens: one row per download
 * with its progress, a tap plays a finished one, and rows can be selected for deletion. A tap on the
 * progress pauses or resumes (ActionHandler 0), Cancel asks first (CancelDownloadListener); both go
 * to downloadListener with the row's position.
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.DownloadViewHolder> {
    /**
     * Named by a string, so the player class is only resolved when the Intent starts.
     */
    public static final String PLAYER = "com.elranex.android.Download.DownloadVideoPlayer";

    public Context context;
    public List<VideosDownload> downloads;
    public VideoDownloadCallback downloadListener;
    public boolean selectionMode;

    public SelectionAdapter(Context context, List<VideosDownload> downloads, VideoDownloadCallback downloadListener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never see null here.
        this.downloads = downloads == null ? new ArrayList<>() : downloads;
        this.downloadListener = downloadListener;
    }

    /**
     * Replaces the list reference and rebinds every row; selectionMode is left as it is.
     */
    public void updateList(List<VideosDownload> downloads) {
        this.downloads = downloads;
        notifyDataSetChanged();
    }

    /**
     * Enters or leaves selection mode and sets every row's flag to match; false, for example,
     * clears all checks and hides the boxes.
     */
    public void setAllSelected(boolean selected) {
        selectionMode = selected;
        for (VideosDownload download : downloads) {
            download.setIs_selected(selected ? "1" : "0");
        }
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current one.
     */
    public void setAllSelected(boolean selected, List<VideosDownload> downloads) {
        if (downloads != null) {
            this.downloads = downloads;
        }
        setAllSelected(selected);
    }

    /** In selection mode a tap (un)selects the row; otherwise a finished download plays offline. */
    public static void handleItemClick(SelectionAdapter adapter, DownloadViewHolder holder) {
        // The position is read at tap time; a stale or pending position, negative or past the end,
        // makes the tap do nothing.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.downloads.size()) {
            return;
        }
        VideosDownload download = adapter.downloads.get(position);
        if (adapter.selectionMode) {
            download.setIs_selected("1".equals(download.getIs_selected()) ? "0" : "1");
            adapter.notifyItemChanged(position);
            return;
        }
        // Only a finished download, with is_complete "1" ignoring case, opens the player; taps on
        // other rows do nothing.
        if (!"1".equalsIgnoreCase(download.getIs_complete())) {
            return;
        }
        Intent intent = new Intent().setClassName(adapter.context, PLAYER);
        intent.putExtra("video_name", download.getVideo_name());
        intent.putExtra("video_id", download.getVideo_id());
        intent.putExtra("current_pos", download.getVideoCurrentPosition());
        intent.putExtra("video", download.getVideo_history());
        intent.putExtra("video_time", download.getVideotime());
        intent.putExtra("course_id", download.getCourse_id());
        intent.putExtra("token", download.getVideo_token());
        intent.putExtra("thumbnailurl", download.getThumbnail_url());
        adapter.context.startActivity(intent);
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The padding is in raw pixels.
        row.setPadding(24, 24, 24, 24);
        return new DownloadViewHolder(row);
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        VideosDownload download = downloads.get(position);
        boolean audio = "1".equalsIgnoreCase(download.getIs_audio());
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked("1".equals(download.getIs_selected()));
        // The box writes the flag directly without rebinding, since the box already shows the new
        // state.
        holder.checkBox.setOnClickListener(v -> download.setIs_selected(holder.checkBox.isChecked() ? "1" : "0"));
        holder.titleText.setText(download.getVideo_name());
        // A finished download shows no status. Otherwise the text is the percentage and then the
        // status, e.g. 45 gives "45% " followed by the status text; audio rows use the audio
        // fields.
        holder.statusText.setText(audio
                ? (download.getAudioPercentage() == 100 ? "" : download.getAudioPercentage() + "% " + download.getAudio_status())
                : (download.getPercentage() == 100 ? "" : download.getPercentage() + "% " + download.getVideo_status()));
        holder.statusText.setOnClickListener(new FunctionClickListener(new ActionHandler(this, holder, 0)));
        // Cancel is hidden once the relevant percentage reaches 100.
        holder.cancelText.setVisibility((audio ? download.getAudioPercentage() : download.getPercentage()) == 100 ? View.GONE : View.VISIBLE);
        // The position is read when Cancel is tapped, not at bind time, so the dialog acts on the
        // row's current place.
        holder.cancelText.setOnClickListener(v -> new android.app.AlertDialog.Builder(context).setMessage("Cancel this download?")
                .setPositiveButton("Yes", new CancelDownloadListener(this, holder.getAdapterPosition()))
                .setNegativeButton("No", DismissOrCancelListener.DISMISS).show());
        holder.itemView.setOnClickListener(v -> handleItemClick(this, holder));
        // A long press enters selection mode, selects this row and rebinds all rows so every check
        // box appears.
        holder.itemView.setOnLongClickListener(v -> {
            selectionMode = true;
            download.setIs_selected("1");
            notifyDataSetChanged();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final TextView titleText;
        public final TextView statusText;
        public final TextView cancelText;
        public final View i;

        public DownloadViewHolder(LinearLayout row) {
            super(row);
            checkBox = new CheckBox(row.getContext());
            titleText = new TextView(row.getContext());
            statusText = new TextView(row.getContext());
            row.addView(checkBox);
            // The title takes the remaining width through a weight of 1 and a zero width.
            row.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(statusText);
            cancelText = new TextView(row.getContext());
            cancelText.setText("Cancel");
            row.addView(cancelText);
            i = row;
        }
    }
}
