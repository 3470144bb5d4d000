/*
 * Renders history records into rows. A record is treated as a PDF when it has a non-empty PDF URL
 * and as a video otherwise. PDF rows show the file name and open again through a view intent;
 * video rows show their id and do nothing when tapped. Each row also shows the record's current
 * time.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.table.UserHistroyTable;

import java.util.List;

/** The watch history: one row per opened PDF or watched video, with where it was left; a PDF opens again. */
public class UserHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<UserHistroyTable> items;
    public final UtkashRoom database;

    public UserHistoryAdapter(Activity activity, List<UserHistroyTable> items, UtkashRoom database) {
        this.activity = activity;
        this.items = items;
        this.database = database;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.library_course_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserHistroyTable item = items.get(position);
        // A null or empty PDF URL makes this a video row, titled "Video " plus the id, for example
        // "Video 42".
        boolean pdf = item.getPdf_url() != null && !item.getPdf_url().isEmpty();
        ((TextView) holder.itemView.findViewById(R.id.courseTitleTV)).setText(pdf ? item.getPdf_name() : "Video " + item.getVideo_id());
        ((TextView) holder.itemView.findViewById(R.id.courseLockTV)).setText(item.getCurrent_time());
        // A listener is set on every bind and replaces the one left by the row's previous item, so
        // a recycled video row never opens an earlier PDF.
        holder.itemView.setOnClickListener(v -> {
            if (pdf) {
                // ACTION_VIEW lets the system choose an app for the URL; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getPdf_url())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
