/*
 * Single-method contract that takes a non-null Context together with a non-null LoginData.
 */
package app.setup;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import app.account.LoginData;

public interface ContextInitializer {
    void initialize(@NotNull Context context, @NotNull LoginData loginData);
}
