// Stands in for Google Play services' GoogleApi: a client holding its context and options.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi<O> {
    public final Context a;
    public final O d;

    public GoogleApi(Context context, O options) {
        this.a = context.getApplicationContext();
        this.d = options;
    }
}
