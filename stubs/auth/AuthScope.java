// Stands in for the one-tap phone sign-in SDK's scope flags (renamed).
package auth;

import android.os.Bundle;

public class AuthScope {
    private final int sdkFlag;

    public AuthScope(int sdkFlag, int consentTitleOption, Bundle customDataBundle) {
        this.sdkFlag = sdkFlag;
    }

    public boolean hasFlag(int flag) {
        return (sdkFlag & flag) == flag;
    }
}
