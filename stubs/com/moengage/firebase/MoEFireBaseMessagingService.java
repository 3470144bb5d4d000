// Stands in for MoEngage's FCM messaging service: hands each message's data to the first commit's
// FirebasePushHelper, and each new token to the FCM module's token listeners.
package com.moengage.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.fcm.FirebasePushHelper;
import app.fcm2.ModuleRegistry;
import app.notification.PushProvider;
import app.notification.PushToken;
import app.push.listener.PushListener;

public class MoEFireBaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        FirebasePushHelper.Companion.getInstance().passPushPayload2(getApplicationContext(), remoteMessage.getData());
    }

    @Override
    public void onNewToken(String token) {
        for (PushListener listener : ModuleRegistry.observers) {
            listener.onTokenAvailable(new PushToken(token, PushProvider.FCM));
        }
    }
}
