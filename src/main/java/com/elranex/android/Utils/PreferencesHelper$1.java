/*
 * Subclass of Gson's TypeToken that keeps the generic type List<Object> available at runtime.
 */
package com.elranex.android.Utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PreferencesHelper$1 extends TypeToken<List<Object>> {
}
