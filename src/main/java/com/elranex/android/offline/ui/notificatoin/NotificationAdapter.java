/*
 * Binds a list of Notification models into rows of notification_item_view for a RecyclerView.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its date, title, description and root
 * views once. onBindViewHolder fills those views from the notification at the given position,
 * renders the title and description as HTML and tints unread rows. Tapping the row root or its
 * description copies the row's image, date, title and description into static fields of
 * NotificationDetailsActivity and starts it with the notification id as an extra. The list passed
 * in is stored by reference, so changes the caller makes to it appear after a notify call.
 */
package com.elranex.android.offline.ui.notificatoin;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.offline.NotificationDetailsActivity;
import com.elranex.android.offline.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    /**
     * The constructor replaces this initial list. getItemCount and onBindViewHolder read it, and
     * its size bounds the positions the click handlers accept.
     */
    public List<Notification> notificationList = new ArrayList<>();
    /**
     * Used to resolve the white color for read rows and as the source context for starting
     * NotificationDetailsActivity.
     */
    public Context context;

    public NotificationAdapter(List<Notification> notificationList, Context context) {
        this.notificationList = notificationList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = AppHelpers.inflateLayout(parent, R.layout.notification_item_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Values are read once into locals, so the click handlers below capture the bound row's
        // data instead of re-reading the list on click.
        String src = notificationList.get(position).getImage();
        String date = notificationList.get(position).getDate();
        String title = notificationList.get(position).getTitle();
        String description = notificationList.get(position).getDescription();

        // A read value of 0 marks an unread notification, which gets the highlight background, and
        // any other value gets white. Both branches set a color because a recycled holder keeps
        // the previous row's background.
        if (notificationList.get(position).getRead() == 0) {
            holder.constraintLayoutNotificationRoot.setBackgroundColor(Color.parseColor("#FFFACB"));
        } else {
            holder.constraintLayoutNotificationRoot.setBackgroundColor(context.getColor(R.color.white));
        }

        holder.date.setText(date);
        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the single-argument
        // fromHtml.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.title.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
            holder.description.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.title.setText(Html.fromHtml(title));
            holder.description.setText(Html.fromHtml(description));
        }

        holder.constraintLayoutNotificationRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list has shrunk since binding, for example after a refresh cleared it,
                // the tap is ignored instead of throwing IndexOutOfBoundsException from
                // get(position).
                if (notificationList.size() > position) {
                    // The row's display values reach the details screen through static fields that
                    // are set before startActivity, while only the id travels in the Intent extra.
                    NotificationDetailsActivity.byDashboardValue = "No";
                    NotificationDetailsActivity.imageSrc = src;
                    NotificationDetailsActivity.date = date;
                    NotificationDetailsActivity.title = title;
                    NotificationDetailsActivity.description = description;
                    Intent intent = new Intent(context, NotificationDetailsActivity.class);
                    intent.putExtra("notificationId", notificationList.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });

        // Repeats the root's handler, so taps that land on the description also open the details.
        holder.description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notificationList.size() > position) {
                    NotificationDetailsActivity.byDashboardValue = "No";
                    NotificationDetailsActivity.imageSrc = src;
                    NotificationDetailsActivity.date = date;
                    NotificationDetailsActivity.title = title;
                    NotificationDetailsActivity.description = description;
                    Intent intent = new Intent(context, NotificationDetailsActivity.class);
                    intent.putExtra("notificationId", notificationList.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Holds the four views found once per inflated row, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, description, date;
        private ConstraintLayout constraintLayoutNotificationRoot;

        public ViewHolder(@NonNull View v) {
            super(v);
            date = v.findViewById(R.id.textView_notification_fragment_date);
            title = v.findViewById(R.id.textView_notification_fragment_title);
            description = v.findViewById(R.id.textView_notification_fragment_description);
            constraintLayoutNotificationRoot = v.findViewById(R.id.constraintLayoutNotificationRoot);
        }
    }
}
