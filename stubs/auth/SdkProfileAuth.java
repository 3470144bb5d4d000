// Stands in for the one-tap phone sign-in SDK's profile-sharing client (renamed).
package auth;

import android.content.Context;

import com.obromex.android.sdk.ITrueCallback;

public class SdkProfileAuth extends TruecallerAuth {
    public SdkProfileAuth(Context context, String partnerKey, ITrueCallback callback) {
    }

    public SdkProfileAuth(Context context, String partnerKey, ITrueCallback callback, AuthScope scope) {
    }
}
