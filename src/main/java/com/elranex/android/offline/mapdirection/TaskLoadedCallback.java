/*
 * Callback with one varargs method through which a finished task hands back its results.
 */
package com.elranex.android.offline.mapdirection;

public interface TaskLoadedCallback {
    void onTaskDone(Object... values);
}
