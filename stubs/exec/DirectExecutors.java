// Stands in for Firebase Messaging's continuation after binding its service (renamed
// DirectExecutors): the result is the fallback code.
package exec;

import com.google.android.gms.tasks.Continuation;

import util.MathUtils;

public final class DirectExecutors {
    public static final Continuation<Object, Object> FALLBACK_CONTINUATION = task -> MathUtils.FALLBACK_CODE;
}
