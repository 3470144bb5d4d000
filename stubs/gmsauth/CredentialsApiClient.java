// Stands in for Google Play services' credentials API client.
package gmsauth;

import android.app.Activity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.GoogleApi;

public final class CredentialsApiClient extends GoogleApi<Auth.AuthCredentialsOptions> {
    public CredentialsApiClient(Activity activity, CredentialsOptions options) {
        super(activity, options);
    }
}
