// Stand-in for androidx.core.app.NotificationCompat, building on the platform's Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class NotificationCompat {
    public static class Builder {
        private final Context context;
        private final String channelId;
        public final Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public int mPriority;
        public int mColor;
        public RemoteViews mContentView;
        public RemoteViews mBigContentView;
        private CharSequence title;
        private CharSequence text;
        private BigPictureStyle style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        /**
         * Title and text are kept at full length; AndroidX cuts each CharSequence to 5120
         * characters.
         */
        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mContentIntent = intent;
            return this;
        }

        public Builder setCustomBigContentView(RemoteViews contentView) {
            mBigContentView = contentView;
            return this;
        }

        public Builder setStyle(BigPictureStyle style) {
            this.style = style;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Only when and icon are read from mNotification, so other fields a caller sets on it,
            // such as flags or sound, are dropped; AndroidX copies them into the platform builder.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setWhen(mNotification.when)
                    .setSmallIcon(mNotification.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(mContentIntent)
                    .setPriority(mPriority)
                    .setColor(mColor)
                    .setCustomContentView(mContentView)
                    .setCustomBigContentView(mBigContentView);
            if (style != null) {
                builder.setStyle(new Notification.BigPictureStyle()
                        .bigPicture(style.picture)
                        .setBigContentTitle(style.bigContentTitle)
                        .setSummaryText(style.summaryText));
            }
            return builder.build();
        }
    }

    public static class BigPictureStyle {
        Bitmap picture;
        CharSequence bigContentTitle;
        CharSequence summaryText;

        public BigPictureStyle bigPicture(Bitmap picture) {
            this.picture = picture;
            return this;
        }

        public BigPictureStyle setBigContentTitle(CharSequence title) {
            bigContentTitle = title;
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence summaryText) {
            this.summaryText = summaryText;
            return this;
        }
    }
}
