/*
 * Holds three on/off flags for identifier tracking, all fixed at construction.
 */
package app.privacy;

import org.jetbrains.annotations.NotNull;

public final class IdentifierTrackingPreference {
    public final boolean isAdIdTrackingEnabled;
    public final boolean isAndroidIdTrackingEnabled;
    public final boolean isSecondaryTrackingEnabled;

    /**
     * Arguments map in order to Android id tracking, ad id tracking and secondary tracking.
     */
    public IdentifierTrackingPreference(boolean z, boolean z2, boolean z3) {
        this.isAndroidIdTrackingEnabled = z;
        this.isAdIdTrackingEnabled = z2;
        this.isSecondaryTrackingEnabled = z3;
    }

    @Override
    @NotNull
    public String toString() {
        // toString prints only the Android id and ad id flags. The secondary flag does not appear
        // in the text.
        return "IdentifierTrackingPreference(isAndroidIdTrackingEnabled=" + this.isAndroidIdTrackingEnabled + ", isAdIdTrackingEnabled=" + this.isAdIdTrackingEnabled + ')';
    }
}
