package com.elranex.android.Utils;

/**
 * Listener for the AppBarLayout which identifies changes in state as the AppBarLayout expands or collapses
 */
public abstract class AppBarStateChangeListener  {

    // current state of the app bar
    public int currentState = 3;

}
