/*
 * Binds a list of chat messages to a RecyclerView in one of two layouts, chosen for the whole list
 * by chatType: a simple admin row or a two-sided bubble row. onCreateViewHolder inflates the
 * layout for the type from getItemViewType and builds the matching holder, and onBindViewHolder
 * casts to that same holder, so both must agree on the type numbers. In the bubble layout a
 * message whose sender id matches the signed-in user goes on the right and any other goes on the
 * left, and its type picks a text or an image bubble. Images and avatars load through Glide with a
 * grey profile placeholder, and bubble times go through formatDate.
 */
package app.player.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elranex.android.Model.chatPojo;
import com.elranex.android.Player.CustomMediaPlayer;
import com.elranex.android.Player.DrmVideoPlayerActivity;
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.Player.MyYoutubePlayer;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import app.checks.UiHelpers;
import app.helpers.AppHelpers;
import app.prefs.PrefsManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Serializable {

    /**
     * Replaced by the parent's context in onCreateViewHolder, so Glide loads and the activity
     * checks in onBindViewHolder use that context rather than the one passed in.
     */
    public Context context;
    /**
     * Held by reference, as passed in; getItemCount reads its size on each call, so changes to the
     * list show once the adapter is notified.
     */
    public ArrayList<chatPojo> messages;
    /**
     * Only the exact value "trans" selects the admin layout; any other non-null value gives the
     * bubble layout, and null makes getItemViewType throw.
     */
    public String chatType;

    public ChatAdapter(Context context, String chatType, ArrayList<chatPojo> messages) {
        this.context = context;
        this.messages = messages;
        this.chatType = chatType;
    }

    /**
     * Turns an epoch-millisecond string into "dd MMM yyyy hh:mm a" text in the default locale and
     * time zone, then passes it through Helper.formatText. A string that is not a plain long
     * throws NumberFormatException.
     */
    public String formatDate(String a) {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));
        // hh gives a 12-hour clock and a adds the AM/PM marker, both in the device's default
        // locale.
        SimpleDateFormat sfd = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault());
        // Callers pass String.valueOf of the message date, which must be epoch milliseconds.
        Date data = new Date(Long.parseLong(a));
        String time = sfd.format(data);
        String formatingTime = Helper.formatText(time);
        return formatingTime;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type never depends on position, so every row of one adapter gets the same layout:
        // "trans" makes all rows type 1, and any other string makes them all type 0.
        if (chatType.equals("trans")) {
            return 1;
        } else
            return 0;
    }

    /**
     * Holds the views of the admin row layout, looked up once by id so that binding does not
     * search the view tree again.
     */
    public static class AdminChatViewHolder extends RecyclerView.ViewHolder {
        public TextView adminMessage, time, username;
        public ImageView adminImage;
        public LinearLayout adminContainer;

        public AdminChatViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.tv_username);
            time = itemView.findViewById(R.id.tv_time);
            adminImage = itemView.findViewById(R.id.iv_admin);
            adminMessage = itemView.findViewById(R.id.tv_admin);
            adminContainer = itemView.findViewById(R.id.ll_admin);
        }
    }

    /**
     * Holds four bubble groups for the chat row: left text, left image, right text and right
     * image, each with a container, avatar, name and time view. Binding shows exactly one group
     * per row.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout leftContainer, leftImageContainer, rightContainer, rightImageContainer;
        public CircleImageView leftProfile, leftImageProfile, rightProfile, rightImageProfile;
        public TextView leftUserName, leftImageUserName, leftMessage, leftTime, leftImageTime, rightTime, rightImageTime, rightUserName, rightImageUserName, rightMessage;
        public ImageView rightImageMessage, leftImageMessage;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            leftContainer = itemView.findViewById(R.id.cvrLeft);
            leftImageContainer = itemView.findViewById(R.id.cvrLeftimage);
            rightContainer = itemView.findViewById(R.id.cvrRight);
            rightImageContainer = itemView.findViewById(R.id.cvrRightimage);

            leftProfile = itemView.findViewById(R.id.profileImage);
            leftImageProfile = itemView.findViewById(R.id.profileImageimage);
            leftUserName = itemView.findViewById(R.id.userName);
            leftImageUserName = itemView.findViewById(R.id.userNameimage);
            leftMessage = itemView.findViewById(R.id.letfmessageTv);
            leftImageMessage = itemView.findViewById(R.id.letfmessageTvimage);
            leftTime = itemView.findViewById(R.id.lefttexttime);
            leftImageTime = itemView.findViewById(R.id.leftimagetime);


            rightTime = itemView.findViewById(R.id.righttexttime);
            rightImageTime = itemView.findViewById(R.id.rightimagettime);
            rightProfile = itemView.findViewById(R.id.profileImage2);
            rightImageProfile = itemView.findViewById(R.id.profileImage2image);
            rightUserName = itemView.findViewById(R.id.userNameright);
            rightImageUserName = itemView.findViewById(R.id.userNamerightimage);
            rightMessage = itemView.findViewById(R.id.rightmessage);
            rightImageMessage = itemView.findViewById(R.id.rightmessageimage);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast below relies on onCreateViewHolder having built an AdminChatViewHolder for type
        // 1 and a ChatViewHolder for any other type.
        if (getItemViewType(position) == 1) {
            AdminChatViewHolder viewHolder = (AdminChatViewHolder) holder;
            // An empty picture URL shows the grey placeholder directly. A null URL would throw
            // here, because equals is called on it.
            if (!messages.get(position).getProfile_picture().equals("")) {
                UiHelpers.applyRequestOptions(R.drawable.profile_grey, Glide.with(context.getApplicationContext())
                        .load(messages.get(position).getProfile_picture())).into(viewHolder.adminImage);
            } else {
                viewHolder.adminImage.setImageResource(R.drawable.profile_grey);
            }
            viewHolder.adminContainer.setVisibility(View.VISIBLE);
            viewHolder.adminMessage.setText(messages.get(position).getMessage());
            viewHolder.username.setText(messages.get(position).getName());
            // Admin rows show the raw date value as text, without passing it through formatDate.
            viewHolder.time.setText(String.valueOf(messages.get(position).getDate()));
        } else {
            ChatViewHolder viewHolder = (ChatViewHolder) holder;

            // Each branch only casts the context to one of the player activities and checks that
            // it is not null. A context of any other type fails the final cast with
            // ClassCastException.
            if (context instanceof Liveawsactivity) {
                Objects.requireNonNull((Liveawsactivity) context);
            } else if (context instanceof DrmVideoPlayerActivity) {
                Objects.requireNonNull((DrmVideoPlayerActivity) context);
            } else if (context instanceof MyYoutubePlayer) {
                Objects.requireNonNull((MyYoutubePlayer) context);
            } else {
                Objects.requireNonNull((CustomMediaPlayer) context);
            }


            // A recycled holder may still show the group from an earlier message, so all four
            // groups are hidden before the one for this message is shown.
            viewHolder.leftContainer.setVisibility(View.GONE);
            viewHolder.leftImageContainer.setVisibility(View.GONE);
            viewHolder.rightContainer.setVisibility(View.GONE);
            viewHolder.rightImageContainer.setVisibility(View.GONE);

            // Messages from the signed-in user, matched by id, go on the right side; all others go
            // on the left.
            if (messages.get(position).getId().equals(PrefsManager.getInstance().getUser().getId())) {
                // A type of "text", in any letter case, shows a text bubble. Every other type
                // treats the message body as an image URL.
                if (messages.get(position).getType().equalsIgnoreCase("text")) {
                    viewHolder.rightContainer.setVisibility(View.VISIBLE);
                    viewHolder.rightMessage.setText(messages.get(position).getMessage().trim());
                    viewHolder.rightUserName.setText(messages.get(position).getName().trim());
                    viewHolder.rightTime.setText(formatDate(String.valueOf(messages.get(position).getDate())));
                    UiHelpers.applyRequestOptions(R.drawable.profile_grey, Glide.with(context)
                            .load(messages.get(position).getProfile_picture())).into(viewHolder.rightProfile);
                } else {
                    viewHolder.rightImageContainer.setVisibility(View.VISIBLE);
                    // Message images load with the application context, so the request is not tied
                    // to the activity's lifecycle. Avatar loads use context instead.
                    UiHelpers.applyRequestOptions(R.drawable.profile_grey, Glide.with(context.getApplicationContext())
                            .load(messages.get(position).getMessage().trim())).into(viewHolder.rightImageMessage);
                    viewHolder.rightImageUserName.setText(messages.get(position).getName().trim());
                    viewHolder.rightImageTime.setText(formatDate(String.valueOf(messages.get(position).getDate())));
                    UiHelpers.applyRequestOptions(R.drawable.profile_grey, Glide.with(context)
                            .load(messages.get(position).getProfile_picture())).into(viewHolder.rightImageProfile);
                }
            } else {
                if (messages.get(position).getType().equalsIgnoreCase("text")) {
                    viewHolder.leftContainer.setVisibility(View.VISIBLE);
                    viewHolder.leftMessage.setText(messages.get(position).getMessage().trim());
                    viewHolder.leftUserName.setText(messages.get(position).getName().trim());
                    viewHolder.leftTime.setText(formatDate(String.valueOf(messages.get(position).getDate())));
                    UiHelpers.applyRequestOptions(R.drawable.profile_grey, Glide.with(context).load(messages.get(position).getProfile_picture())).into(viewHolder.leftProfile);
                } else {
                    viewHolder.leftImageContainer.setVisibility(View.VISIBLE);
                    UiHelpers.applyRequestOptions(R.drawable.profile_grey, Glide.with(context.getApplicationContext())
                            .load(messages.get(position).getMessage().trim())).into(viewHolder.leftImageMessage);
                    viewHolder.leftImageUserName.setText(messages.get(position).getName().trim());
                    UiHelpers.applyRequestOptions(R.drawable.profile_grey, Glide.with(context).load(messages.get(position).getProfile_picture())).into(viewHolder.leftImageProfile);
                    viewHolder.leftImageTime.setText(formatDate(String.valueOf(messages.get(position).getDate())));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == 1) {
            View view = AppHelpers.inflateLayout(parent, R.layout.recycler_trans_chat_layout, parent, false);
            return new AdminChatViewHolder(view);
        } else {
            View view = AppHelpers.inflateLayout(parent, R.layout.recycler_chat_layout, parent, false);
            return new ChatViewHolder(view);
        }
    }
}
