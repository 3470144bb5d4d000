// Stands in for MoEngage's PushHelper (minified: b the shared instance, e show a payload again, f
// handle a push payload). There is no MoEngage push here, so payloads are dropped.
package com.moengage.pushbase.internal;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public class PushHelper {
    public static PushHelper b;

    public void e(Context context, Bundle payload) {
    }

    public void f(Context context, Map<String, String> payload) {
    }
}
