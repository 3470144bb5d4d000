/*
 * Contract for a store that reports availability and an SDK status and keeps one string value.
 */
package app.session.store;

import app.privacy.SdkStatus;

import org.jetbrains.annotations.NotNull;

public interface SdkStatusStore {
    boolean isAvailable();

    @NotNull
    SdkStatus getSdkStatus();

    void storeValue(@NotNull String value);

    @NotNull
    String getStoredValue();
}
