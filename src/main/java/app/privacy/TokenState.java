/*
 * Records whether the FCM token and a secondary token have been sent. Equality is by value over
 * both flags.
 */
package app.privacy;

import org.jetbrains.annotations.NotNull;

public final class TokenState {
    public final boolean hasSentFcmToken;
    public final boolean hasSentSecondaryToken;

    public TokenState(boolean z, boolean z2) {
        this.hasSentFcmToken = z;
        this.hasSentSecondaryToken = z2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TokenState)) {
                return false;
            }
            TokenState tokenState = (TokenState) obj;
            // Two instances differ if either flag differs, so both flags must match for equality.
            if (this.hasSentFcmToken != tokenState.hasSentFcmToken || this.hasSentSecondaryToken != tokenState.hasSentSecondaryToken) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.hasSentFcmToken;
        // The hash is 31 times the FCM bit plus the secondary bit, which gives four distinct
        // values: both false is 0, secondary only is 1, FCM only is 31, and both is 32.
        int i = (z ? 1 : 0) * 31;
        boolean z2 = this.hasSentSecondaryToken;
        return i + (z2 ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "TokenState(hasSentFcmToken=" + this.hasSentFcmToken + ", hasSentSecondaryToken=" + this.hasSentSecondaryToken + ')';
    }
}
