/*
 * Emptiness checks that count null as empty, both for text and for collections.
 */
package com.elranex.android.Utils;

import android.text.TextUtils;

import java.util.Collection;

public class GenericUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
