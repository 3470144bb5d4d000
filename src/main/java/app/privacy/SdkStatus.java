/*
 * Wraps a single enabled flag with value equality, so two instances with the same flag compare
 * equal and hash alike.
 */
package app.privacy;

import org.jetbrains.annotations.NotNull;

public final class SdkStatus {
    public final boolean isEnabled;

    public SdkStatus(boolean z) {
        this.isEnabled = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SdkStatus)) {
                return false;
            }
            return this.isEnabled == ((SdkStatus) obj).isEnabled;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 1 when enabled and 0 when disabled. This is consistent with equals, which
        // compares only that flag.
        boolean z = this.isEnabled;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "SdkStatus(isEnabled=" + this.isEnabled + ')';
    }
}
