// Stands in for Firebase Auth's Google API client of the auth API.
package auth.api.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.FirebaseExceptionMapper;

public final class CouponListAdapter<O> extends GoogleApi<O> {
    public CouponListAdapter(Context context, Api<O> api, O options, FirebaseExceptionMapper exceptionMapper) {
        super(context, options);
    }
}
