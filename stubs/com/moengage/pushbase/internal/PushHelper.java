// Stands in for MoEngage's PushHelper (minified: b the shared instance, e show a payload again, f
// handle a push payload): shows the payload as a notification of the SDK instance it names
// (moe_app_id, else the default instance), with the first commit's NotificationBuilder for its big
// picture and the rich template builder for its expanded view; a click opens the app. Before the
// app has initialised the SDK there is no instance and the payload is dropped.
package com.moengage.pushbase.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.richnotification.internal.builder.TemplateBuilder;

import java.util.Map;

import app.action.PayloadParser;
import app.core.sdk.SdkInstanceManager;
import app.notification.NotificationPayload;
import app.privacy.SdkInstance;
import meta.MetaData;
import push.notification2.NotificationBuilder;

public class PushHelper {
    public static PushHelper b;

    public void e(Context context, Bundle payload) {
        String appId = payload.getString("moe_app_id");
        SdkInstance sdkInstance = appId == null ? SdkInstanceManager.defaultInstance : SdkInstanceManager.getInstance(appId);
        if (sdkInstance == null) {
            return;
        }
        NotificationPayload notificationPayload = new PayloadParser(sdkInstance).parse(payload);
        if (notificationPayload.getPushConfig().isSilent()) {
            return;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.putExtras(payload);
        int notificationId = (int) System.currentTimeMillis();
        String channelId = notificationPayload.getPushConfig().getChannelId();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(notificationPayload.getNotificationText().getTitle())
                .setContentText(notificationPayload.getNotificationText().getMessage());
        builder.mNotification.icon = context.getApplicationInfo().icon;
        builder.mContentIntent = PendingIntent.getActivity(context, notificationId, launchIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        new NotificationBuilder(context, sdkInstance, notificationPayload, 0, launchIntent).addBigPictureStyle(builder);
        new TemplateBuilder().buildTemplate(context, new MetaData(notificationPayload), sdkInstance, payload, builder);
        manager.notify(notificationId, builder.build());
    }

    public void f(Context context, Map<String, String> payload) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        e(context, bundle);
    }
}
