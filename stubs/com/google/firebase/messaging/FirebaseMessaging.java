// Stands in for Firebase Cloud Messaging: no push service is reached, so no token is issued.
package com.google.firebase.messaging;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final FirebaseInstanceId a = new FirebaseInstanceId();

    public static FirebaseMessaging getInstance() {
        return instance;
    }
}
