/*
 * Runs on the executor from AuthHelper and yields a CacheStrategy of up to two GoogleApi clients.
 * call first fills the static versions in AuthModuleVersions if either is still -1, so later loads
 * in the process reuse them. It then builds a local client when the local version is non-zero and
 * a remote one when the remote version is non-zero. Each client gets its own clone of the options,
 * with the flag a set to true for local and false for remote.
 */
package auth.api.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.firebase.FirebaseExceptionMapper;
import com.google.firebase.auth.api.internal.zzao;

import authmodules.AuthModuleVersions;

import java.util.Collections;
import java.util.concurrent.Callable;

/** Loads the local and remote auth module APIs. */
public final class ProviderLoader implements Callable {

    public final ClientSettings options;
    public final Context context;

    public ProviderLoader(ClientSettings clientSettings, Context context) {
        this.options = clientSettings;
        this.context = context;
    }

    @NonNull
    public final GoogleApi<ClientSettings> createGoogleApi(
            boolean local, Context context) {
        try {
            // Cloning keeps the shared options untouched when a is changed for one client.
            ClientSettings settings = (ClientSettings) options.clone();
            settings.a = local;
            return new CouponListAdapter<>(context, AuthApiDefinition.api, settings,
                    new FirebaseExceptionMapper());
        } catch (Throwable thrown) {
            // A failure from clone or from the constructor is rethrown as it is, checked or not.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object call() throws Exception {
        if (AuthModuleVersions.remoteVersion == -1 || AuthModuleVersions.localVersion == -1) {
            int remoteVersion;

            int dynamitePlatformAuthVersion = DynamiteModule.a(this.context, "com.google.firebase.auth");
            // Example: a local version of 0 gives a remote version of 1 and a local version of 0,
            // so only the remote client is built.
            if (dynamitePlatformAuthVersion == 0) {
                remoteVersion = 1;
            } else {
                int dynamitePlatformResult = GoogleApiAvailability.d.b(this.context, 12451000);
                // Any result other than 0 or 2 sets the remote version to 0, so no remote client
                // is built.
                if (dynamitePlatformResult != 0 && dynamitePlatformResult != 2) {
                    remoteVersion = 0;
                } else {
                    remoteVersion = DynamiteModule.d(this.context, "com.google.android.gms.firebase_auth", false);
                }
            }
            AuthModuleVersions.remoteVersion = remoteVersion;
            AuthModuleVersions.localVersion = dynamitePlatformAuthVersion;
        }
        GoogleApi<ClientSettings> localExtensionGoogleApi =
                AuthModuleVersions.localVersion != 0 ? createGoogleApi(true, this.context) : null;
        GoogleApi<ClientSettings> remoteExtensionGoogleApi =
                AuthModuleVersions.remoteVersion != 0 ? createGoogleApi(false, this.context) : null;
        // Remote comes before local in the CacheStrategy arguments; either one may be null.
        return new CacheStrategy<>(
                remoteExtensionGoogleApi,
                localExtensionGoogleApi,
                new QualityAdapter(AuthModuleVersions.remoteVersion, AuthModuleVersions.localVersion, Collections.emptyMap()));
    }

    // Rethrows any throwable unchanged, also checked ones that are not declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
