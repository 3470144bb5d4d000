/*
 * Drives one camera2 capture from preview to cropped photo. createPreviewSession builds a preview
 * request aimed at a TextureView surface and a still request aimed at the ImageReader surface,
 * then opens a session for both. Once the session is configured, both requests get high-quality
 * aberration correction, the repeating preview starts and a runnable is posted to the UI thread.
 * When the reader delivers an image, the device is closed, the background thread is stopped, the
 * bytes are saved to the app's files directory and the crop screen is started on that file.
 * CameraStateCallback sets cameraDevice, and listener, when set, must be a CameraFragment.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.elranex.android.melvoMex.activity.MelvoMexMainActivity;
import com.elranex.android.melvoMex.fragment.CameraFragment;

import app.galrinix.CameraFragmentRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class CameraController {
    /**
     * Cast to CameraFragment wherever it is used; while it is null, both the image callback and
     * the session callback skip their work.
     */
    public CameraListener listener;

    public Context context;
    public String cameraTag;
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    public CameraCharacteristics characteristics;
    public CaptureRequest.Builder previewRequestBuilder;
    public CaptureRequest.Builder captureRequestBuilder;
    public CameraCaptureSession captureSession;
    public Size previewSize;
    public ImageReader imageReader;
    public SparseArray<String> cameraIdsByFacing;
    public HandlerThread backgroundThread;
    /**
     * Handler for session callbacks and repeating requests. It and backgroundThread are cleared
     * together once the thread has been joined.
     */
    public Handler backgroundHandler;
    public CameraController(Context context) {
        this.context = context;
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }



    /**
     * Rebuilds the field map on each call, keyed by LENS_FACING constant. Cameras without a facing
     * value are skipped, and when two cameras share a facing the later id wins. For example, ids
     * "0" back, "1" front and "2" back give back → "2" and front → "1".
     */
    public SparseArray<String> getCameraIdsByFacing() {
        cameraIdsByFacing = new SparseArray<>();
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null) {
                    continue;
                }
                switch (facing) {
                    case CameraCharacteristics.LENS_FACING_BACK:
                        cameraIdsByFacing.put(CameraCharacteristics.LENS_FACING_BACK, cameraId);
                        break;
                    case CameraCharacteristics.LENS_FACING_FRONT:
                        cameraIdsByFacing.put(CameraCharacteristics.LENS_FACING_FRONT, cameraId);
                        break;
                    case CameraCharacteristics.LENS_FACING_EXTERNAL:
                        cameraIdsByFacing.put(CameraCharacteristics.LENS_FACING_EXTERNAL, cameraId);
                        break;
                }
            }
        } catch (CameraAccessException e) {
            e.getMessage();
            // On an access error null is returned, while the field keeps any entries added before
            // the failure.
            return null;
        }
        return cameraIdsByFacing;
    }

    public ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            if (listener != null) {
                // acquireLatestImage returns the newest frame and drops any older ones still
                // queued.
                Image image = imageReader.acquireLatestImage();
                CameraFragment fragment = (CameraFragment) listener;
                // Gives file names of the form image_yyyy_MM_dd_HH_mm_ss.jpg, so photos taken
                // within the same second share a name.
                SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());

                // Close the camera and stop the background thread
                CameraController controller = fragment.cameraController;
                CameraDevice device = controller.cameraDevice;
                // The background thread is stopped only when a device was still open; if
                // cameraDevice is already null, the thread and handler are left as they are.
                if (device != null) {
                    device.close();
                    controller.cameraDevice = null;
                    controller.backgroundThread.quitSafely();
                    try {
                        controller.backgroundThread.join();
                        controller.backgroundThread = null;
                        controller.backgroundHandler = null;
                    } catch (InterruptedException e) {
                        e.getMessage();
                    }
                }

                // Save the photo and hand it to the cropper
                try {
                    String fileName = "image_" + format.format(new Date()) + ".jpg";
                    File file = new File(fragment.requireContext().getFilesDir(), fileName);
                    File savedFile = fragment.cameraController.saveImage(image, file);
                    ((MelvoMexMainActivity) fragment.getActivity()).requestType = "PhotoCameraRequest";
                    MelvoMexMainActivity activity = (MelvoMexMainActivity) fragment.getActivity();
                    Uri uri = Uri.fromFile(savedFile);
                    activity.requestCode = 223;
                    CropImage.ActivityBuilder builder = CropImage.activity(uri);
                    CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
                    // Guidelines are written straight into the builder's options before start, so
                    // the crop screen opens with them on.
                    builder.mOptions.guidelines = guidelines;
                    builder.start(activity);
                } catch (IOException e) {
                }
            }
        }
    };

    /**
     * Writes the first plane's bytes unchanged, so the file is a JPEG only if the reader produces
     * JPEG. A file of the same name is replaced. The image is closed even when the write fails.
     */
    public File saveImage(Image image, File file) throws IOException {
        if (file.exists()) {
            file.delete();
        }

        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // remaining() counts the bytes from the buffer's position to its limit, and get() copies
        // exactly that many.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);

        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(bytes);
        } finally {
            image.close();
        }
        return file;
    }

    // Builds the preview and still capture requests and opens the capture session
    public final void createPreviewSession(int templateType, TextureView textureView) {
        // Create a surface to render the preview
        Surface surface = new Surface(textureView.getSurfaceTexture());

        try {
            // Needs cameraDevice and imageReader already set and the view's surface texture ready.
            // CameraStateCallback and PreviewSurfaceListener call this only once the texture is
            // available.
            previewRequestBuilder = cameraDevice.createCaptureRequest(templateType);
            previewRequestBuilder.addTarget(surface);

            // Set up the still capture request that writes to the image reader
            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequestBuilder.addTarget(imageReader.getSurface());

            // Create the capture session
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        // Called when the capture session is successfully configured
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            // Store the capture session in the CameraController object
                            captureSession = session;

                            // Without a listener, the session is stored but the preview is never
                            // started.
                            if (listener != null) {
                                CameraFragment fragment = (CameraFragment) listener;
                                try {
                                    CameraController controller = fragment.cameraController;
                                    if (controller != null) {
                                        // Use high quality aberration correction on both requests
                                        CaptureRequest.Key<Integer> key = CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE;
                                        Integer mode = CaptureRequest.COLOR_CORRECTION_ABERRATION_MODE_HIGH_QUALITY;
                                        CaptureRequest.Builder previewBuilder = controller.previewRequestBuilder;
                                        if (previewBuilder != null && controller.captureRequestBuilder != null) {
                                            previewBuilder.set(key, mode);
                                            controller.captureRequestBuilder.set(key, mode);
                                        }
                                        // The repeating request is built after the mode is set, so
                                        // the preview carries it; the still builder keeps the mode
                                        // for any later build.
                                        fragment.cameraController.startRepeatingPreview();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Posted even if setting up the preview threw, since the exception
                                // is caught above.
                                fragment.getActivity().runOnUiThread(new CameraFragmentRunnable(fragment));
                            }
                        }

                        // Called when the capture session fails to configure
                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            getClass();
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException e) {
           e.getMessage();

        }
    }

    // Start the preview
    public void startRepeatingPreview() {
        try {
            // Does nothing until onConfigured has stored the session. The request is built fresh
            // from the builder on each call, and no capture callback is passed.
            if (captureSession != null) {
                captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
            }
        } catch (CameraAccessException e) {
            e.getMessage();
        }
    }

}
