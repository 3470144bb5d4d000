// Stands in for the barcode scanner library's camera instance (minified package ng): preview is
// its camera manager, with the open camera (none here), whether the preview runs, and the
// one-shot callback that hands a preview frame on to the waiting CameraFrame; whether the camera is
// open (never here) and the main-thread handler its requests are posted to.
package ng;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

public class CameraController {
    public static class PreviewCallback implements Camera.PreviewCallback {
        public CameraFrame frame;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (frame != null) {
                frame.onPreview(data);
            }
        }
    }

    public static class Preview {
        public Camera camera;
        public boolean isStarted;
        public final PreviewCallback previewCallback = new PreviewCallback();
    }

    public final Preview preview = new Preview();
    public boolean isWarmedUp;
    public final Handler handler = new Handler(Looper.getMainLooper());
}
