/*
 * Single-method callback that receives a Result through onResult.
 */
package app.doubts.callback;

import com.elranex.android.melvoMex.model.Result;

public interface ResultCallback {
    void onResult(Result result);
}
