package app.network;

import android.widget.TextView;

/** Holds the message view that tells the user whether the device is connected. */
public final class ConnectionViewHolder {
    public TextView messageView;

    public ConnectionViewHolder(TextView messageView) {
        this.messageView = messageView;
    }
}
