/*
 * Lazily creates the shared PriradorManager on the first getInstance call; the enabled flag starts
 * as true.
 */
package com.prirador.main;

public class PriradorManager {
    public static PriradorManager instance;
    public boolean enabled = true;

    public static PriradorManager getInstance() {
        if (instance == null) {
            synchronized (PriradorManager.class) {
                // A thread that waited for the lock may find that another thread already created
                // the instance, so it returns that instance.
                if (instance != null) {
                    return instance;
                }
                instance = new PriradorManager();
            }
        }
        return instance;
    }
}
