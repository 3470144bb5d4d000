// Stands in for Firebase Auth's record of the remote and local auth module versions and the
// features they offer (nothing here reads it back).
package auth.api.internal;

import java.util.Map;

public final class QualityAdapter {
    public QualityAdapter(int remoteVersion, int localVersion, Map<?, ?> features) {
    }
}
