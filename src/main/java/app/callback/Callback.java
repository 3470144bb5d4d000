/*
 * Declares a one-method listener that receives a non-null Result.
 */
package app.callback;

import result.Result;

import org.jetbrains.annotations.NotNull;

public interface Callback {
    void onResult(@NotNull Result result);
}
