// Stand-in for androidx.activity.result.ActivityResult.
package androidx.activity.result;

import android.content.Intent;

/**
 * Not Parcelable, unlike AndroidX.
 */
public final class ActivityResult extends e.a_2 {
    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
    }

    public int getResultCode() {
        return a_4;
    }

    public Intent getData() {
        return b;
    }
}
