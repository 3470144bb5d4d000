// Stands in for Firebase Auth's auth API options.
package auth.api.internal;

import com.google.firebase.auth.api.internal.zzao;

public final class ClientSettings extends zzao {
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
