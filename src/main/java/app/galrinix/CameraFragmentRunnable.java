/*
 * Runnable whose constructor and run method are both empty, so running it does nothing.
 */
package app.galrinix;

import com.elranex.android.melvoMex.fragment.CameraFragment;

public class CameraFragmentRunnable implements Runnable {
    public CameraFragmentRunnable(CameraFragment cameraFragment) {
    }

    public void run() {
    }
}
