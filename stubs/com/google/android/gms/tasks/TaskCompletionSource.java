// Stands in for Google Play services Tasks' TaskCompletionSource: a holds the task it settles.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {
    public final Task<TResult> a = new Task<>();
}
