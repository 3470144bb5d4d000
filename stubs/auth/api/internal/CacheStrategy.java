// Stands in for Firebase Auth's pair of auth API clients, remote and local, with their versions
// (nothing here reads them back).
package auth.api.internal;

import com.google.android.gms.common.api.GoogleApi;

public final class CacheStrategy<T> {
    public CacheStrategy(GoogleApi<T> remote, GoogleApi<T> local, QualityAdapter versions) {
    }
}
