// Stands in for Firebase Auth's table of auth errors: messages maps a status code to its error code
// and message.
package auth.api.internal;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

import firebasecore.StatusError;

public final class AuthErrors {
    public static final SparseArray<Pair<String, String>> messages = new SparseArray<>();

    static {
        messages.put(17024, Pair.create("ERROR_USER_MISMATCH",
                "The supplied credentials do not correspond to the previously signed in user."));
        messages.put(17078, Pair.create("ERROR_MULTI_FACTOR_AUTH_REQUIRED",
                "Please complete a second factor challenge to finish signing into this account."));
        messages.put(17499, Pair.create("ERROR_INTERNAL_ERROR", "An internal error has occurred."));
    }

    // The status's own message, where it has one, follows in brackets.
    public static String messageFor(String message, Status status) {
        return TextUtils.isEmpty(status.c) ? message : message + " [ " + status.c + " ]";
    }

    public static String codeName(int statusCode) {
        Pair<String, String> pair = messages.get(statusCode);
        return pair != null ? pair.first : "ERROR_INTERNAL_ERROR";
    }

    public static StatusError toStatusError(Status status) {
        Pair<String, String> pair = messages.get(status.b);
        return new StatusError(messageFor(pair != null ? pair.second : "An internal error has occurred.", status));
    }
}
