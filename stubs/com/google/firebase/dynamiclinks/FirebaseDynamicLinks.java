// Stands in for Firebase Dynamic Links: the link service is never reached, so short links are not
// made and no link resolves to pending data; an intent that opened the app hands on its own link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        return Tasks.forResult(null);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        if (intent == null || intent.getData() == null) return Tasks.forResult(null);
        PendingDynamicLinkData data = new PendingDynamicLinkData();
        data.a = new com.google.firebase.dynamiclinks.internal.DynamicLinkData();
        data.a.b = intent.getDataString();
        return Tasks.forResult(data);
    }
}
