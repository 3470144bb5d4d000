// Stands in for the one-tap phone sign-in SDK's ITrueCallback (renamed); no sign-in result is ever
// delivered here.
package com.obromex.android.sdk;

public interface ITrueCallback {
}
