// Stands in for the one-tap phone sign-in SDK's ShareProfileHelper (renamed, minified c: whether
// the provider app can share a profile); here it never can.
package com.obromex.android.sdk;

import android.content.Context;

public class ShareProfileHelper {
    public static boolean c(Context context) {
        return false;
    }
}
