// Stand-in for ytextractor's ContextUtils: the context it was initialised with.
package com.naveed.ytextractor.utils;

import android.content.Context;

public class ContextUtils {
    public static Context context;
}
