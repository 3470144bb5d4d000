/*
 * Single-method callback that receives a non-null LogoutData value.
 */
package app.setup;

import org.jetbrains.annotations.NotNull;

import app.account.LogoutData;

public interface ResultCallback {
    void onResult(@NotNull LogoutData logoutData);
}
