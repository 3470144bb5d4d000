/*
 * Declares a client whose getAuthResult yields an AuthService and may throw DeadObjectException.
 */
package auth.api.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Api;

public interface AuthClient extends Api.c_2 {
    AuthService getAuthResult() throws DeadObjectException;
}
