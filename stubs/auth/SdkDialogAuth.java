// Stands in for the one-tap phone sign-in SDK's dialog client (renamed).
package auth;

import android.content.Context;

import com.obromex.android.sdk.ITrueCallback;

public class SdkDialogAuth extends TruecallerAuth {
    public SdkDialogAuth(Context context, String partnerKey, ITrueCallback callback, boolean isLegacy) {
    }
}
