/*
 * Binds each notification Datum to a row holding its created date, its title and its message
 * rendered from HTML. Only the row whose position equals selectedPosition is marked selected. Taps
 * go to a FeedItemClickListener built with this adapter, the row position and 0. refreshSelection
 * rebinds every row, which clears the old selection mark and applies the new one. The holder also
 * looks up icon, badge, dot and read-more views that this adapter does not bind.
 */
package app.feed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.NotificationModel.Datum;
import com.elranex.android.R;

import java.util.List;

/**
 * The user's notifications: date, title and message of each. A tapped row becomes the selected one
 * and is drawn highlighted.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public final Context context;
    public final List<Datum> items;
    /**
     * The same list object as items, not a copy.
     */
    public final List<Datum> notifications;
    public String selectedId = "";
    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;
    // 1 English, 2 Hindi.
    public int language = 1;

    public NotificationAdapter(Context context, List<Datum> items) {
        this.context = context;
        this.items = items;
        this.notifications = items;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.notification_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Datum item = items.get(position);
        holder.dateView.setText(item.getCreated());
        holder.titleView.setText(item.getTitle());
        // A null message shows as empty text; otherwise HTML tags in the message are rendered as
        // styled text.
        holder.messageView.setText(item.getMessage() == null ? "" : Html.fromHtml(item.getMessage()));
        // Set on every bind, both true and false, because recycled holders would otherwise keep
        // another row's selected state.
        holder.itemView.setSelected(position == selectedPosition);
        // A new listener is created on each bind, carrying the position the row had at bind time.
        holder.itemView.setOnClickListener(new FeedItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void refreshSelection() {
        // Rebinds all rows rather than just the two that changed, so every selected flag is
        // reapplied.
        notifyDataSetChanged();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView titleView;
        public final TextView messageView;
        public final ImageView iconView;
        public final TextView badgeView;
        public final View dotView;
        public final TextView fullMessage;
        public final TextView shortMessage;
        public final TextView readMore;
        public final TextView readLess;
        public final View expandedView;
        public final View collapsedView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.textView_notification_fragment_date);
            titleView = itemView.findViewById(R.id.textView_notification_fragment_title);
            messageView = itemView.findViewById(R.id.textView_notification_fragment_description);
            iconView = itemView.findViewById(R.id.notification_icon);
            badgeView = itemView.findViewById(R.id.notification_badge);
            dotView = itemView.findViewById(R.id.notification_dot);
            // fullMessage, shortMessage, expandedView and collapsedView are aliases of
            // messageView, titleView, dateView and iconView, not separate views.
            fullMessage = messageView;
            shortMessage = titleView;
            readMore = itemView.findViewById(R.id.notification_read_more);
            readLess = itemView.findViewById(R.id.notification_read_less);
            expandedView = dateView;
            collapsedView = iconView;
        }
    }
}
