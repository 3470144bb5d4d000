/*
 * Runs a 60-second countdown each time the start button is pressed and shows the remaining seconds
 * in a notification that opens MainActivity when tapped. onCreate creates the channel and wires
 * the button to startCountdown, which replaces any running timer and posts the first value. Every
 * tick then calls updateNotification, which rebuilds and re-posts the notification under
 * notificationId, while a value of 0 cancels it instead. onDestroy cancels both the timer and the
 * notification.
 */
package com.elranex.android.testNotif;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.util.Util;
import com.naveed.ytextractor.MainActivity;
import com.elranex.android.R;

import java.util.Random;

public class TimerActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public CountDownTimer countDownTimer;
    /**
     * Random id from 0 to 9999 chosen per instance; every post and cancel in this class uses it,
     * so each activity instance manages only its own notification.
     */
    public final int notificationId = new Random().nextInt(10000);
    public NotificationManager notificationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        Button startButton = findViewById(R.id.start_button);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Create a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Countdown Notification Channel";
            String description = "Channel for countdown notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("CountdownNotificationChannel", name, importance);
            channel.setDescription(description);
            notificationManager.createNotificationChannel(channel);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCountdown(startButton);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // countDownTimer stays null until the button is first pressed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        notificationManager.cancel(notificationId);
        super.onDestroy();
    }

    public void startCountdown(View view) {
        int flags = Util.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_MUTABLE  |
                PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), flags);

        // Cancelling first means repeated presses restart the count instead of leaving two timers
        // posting to the same id.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) { // 60 seconds in milliseconds
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 59400 ms left becomes 59 seconds.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                updateNotification(secondsRemaining);
            }

            @Override
            public void onFinish() {
                // 0 reaches the branch in updateNotification that cancels the notification.
                updateNotification(DEFAULT_VALUE);
            }
        };
        // Posts 60 right away so the notification appears before the first tick.
        updateNotification(60);
        countDownTimer.start();
    }

    public final void updateNotification(int secondsRemaining) {
        // Create the notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CountdownNotificationChannel");
        builder.mNotification.icon = R.mipmap.both;
        builder.setContentTitle("Countdown Timer");
        builder.setContentText("Time remaining: " + secondsRemaining + " seconds");
        // 0 is the NotificationCompat default priority.
        builder.mPriority = 0;

        // From API 23 FLAG_MUTABLE is added to FLAG_UPDATE_CURRENT; the latter makes an existing
        // PendingIntent with request code 0 and a matching intent take the new intent's extras.
        int flags = Util.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_MUTABLE  |
                PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;


        // Create an intent for the notification click action
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Start in a fresh task
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags);

        builder.mContentIntent = pendingIntent;

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);
        remoteViews.setTextViewText(R.id.notification_timer, "Time remaining: " + secondsRemaining + " seconds");
        // The custom layout becomes the displayed content view, carrying the same
        // remaining-seconds text as the content text set above.
        builder.mContentView = remoteViews;

        // Update the existing notification or cancel it if the countdown is finished
        if (secondsRemaining == 0) {
            notificationManager.cancel(notificationId);
        } else {
            Notification notification = builder.build();
            // Re-posting under the same id updates the existing notification in place rather than
            // stacking a new one.
            notificationManager.notify(notificationId, notification);
        }
    }
}
