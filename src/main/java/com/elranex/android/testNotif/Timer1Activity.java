/*
 * Counts down ten minutes from the moment the activity is created and mirrors the remaining time
 * in one custom-layout notification. onCreate starts a CountDownTimer whose onTick and onFinish
 * both call updateNotification, which re-posts under the fixed id 1 so each tick replaces the
 * last. onDestroy stops the timer and removes that notification.
 */
package com.elranex.android.testNotif;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.elranex.android.R;

public class Timer1Activity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public NotificationManager notificationManager;
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 600000 ms total with a tick every 1000 ms; the same 600000 is posted directly at the end
        // of onCreate so the first display reads 10:00.
        countDownTimer = new CountDownTimer(600000, 1000) { // 10 minutes in milliseconds
            @Override
            public void onTick(long millisUntilFinished) {
                updateNotification(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Passes 0 so the notification stays up reading 00:00 rather than being removed.
                updateNotification(DEFAULT_VALUE);
            }
        };
        countDownTimer.start();

        // Channels exist only from API 26; this id must match the one handed to the builder in
        // updateNotification, or the notification has no channel there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "sale_channel_id",
                    "Sale Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(channel);
        }

        updateNotification(600000);
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        notificationManager.cancel(1);
        super.onDestroy();
    }

    public final void updateNotification(long millisUntilFinished) {
        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);

        // Example: 125000 ms gives 2 minutes and 5 seconds, shown as Time Left: 02:05.
        long minutes = millisUntilFinished / 60000;
        long seconds = (millisUntilFinished % 60000) / 1000;

        notificationLayout.setTextViewText(R.id.notification_timer, String.format("Time Left: %02d:%02d", minutes, seconds));
        // Create the notification builder
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "sale_channel_id");
        notificationBuilder.mContentView = notificationLayout;
        notificationBuilder.mNotification.icon = R.mipmap.both;
        // 1 is the NotificationCompat value for high priority, which older systems use in place of
        // channel importance.
        notificationBuilder.mPriority = 1;
        notificationBuilder.mColor = getResources().getColor(R.color.green);

        // Build the notification
        Notification notification = notificationBuilder.build();

        // Display the notification
        notificationManager.notify(1, notification);
    }
}
