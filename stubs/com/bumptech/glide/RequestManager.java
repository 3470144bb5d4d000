// Stand-in for Glide's RequestManager: starts image requests (q4.b_2, the RequestBuilder).
package com.bumptech.glide;

import android.content.Context;

import q4.b_2;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public b_2 asBitmap() {
        return new b_2(context);
    }

    public b_2 asDrawable() {
        return new b_2(context);
    }

    // A GIF is shown as its first frame here.
    public b_2 asGif() {
        return new b_2(context);
    }

    public b_2 load(Object model) {
        return asDrawable().load(model);
    }
}
