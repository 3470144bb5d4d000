/*
 * Callback invoked with one non-null AccountMeta item per call.
 */
package app.setup;

import org.jetbrains.annotations.NotNull;

import app.account.AccountMeta;

public interface ItemCallback {
    void onItem(@NotNull AccountMeta item);
}
