/*
 * Handles open, disconnect and error events for one controller's camera device. On open, it stores
 * the device and creates the preview session at once if the TextureView already has its surface.
 * Otherwise it leaves that to a PreviewSurfaceListener, which also sizes and rotates the view
 * first. On disconnect or error, it closes the device and clears the controller's reference.
 */
package camera;

import android.hardware.camera2.CameraDevice;
import android.util.Log;
import android.view.TextureView;

import androidx.annotation.NonNull;

public class CameraStateCallback extends CameraDevice.StateCallback {
    public final CameraController controller;
    public final int templateType;
    public final TextureView textureView;

    public CameraStateCallback(CameraController controller, int templateType, TextureView textureView) {
        this.controller = controller;
        this.templateType = templateType;
        this.textureView = textureView;
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice cameraDevice) {
        if (controller.listener != null) {
            controller.listener.getClass();
            controller.listener.getClass();
        }
        releaseDevice(cameraDevice);
    }

    private void releaseDevice(CameraDevice cameraDevice) {
        cameraDevice.close();
        // Cleared only if the controller still holds this same device, so a device opened since
        // then is not dropped.
        if (controller.cameraDevice == cameraDevice) {
            controller.cameraDevice = null;
        }
    }

    @Override
    public void onError(@NonNull CameraDevice cameraDevice, int errorCode) {
        switch (errorCode) {
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                controller.getClass();
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                controller.getClass();
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                controller.getClass();
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                controller.getClass();
                break;
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                controller.getClass();
                break;
        }
        // Every error code is logged, including codes the switch does not list, and the device is
        // closed afterwards.
        Log.e("CameraStateCallback", "Camera device error: " + errorCode);
        releaseDevice(cameraDevice);
    }

    @Override
    public void onOpened(@NonNull CameraDevice cameraDevice) {
        // Assign the cameraDevice to the controller
        controller.cameraDevice = cameraDevice;
        // Preview session is created in createPreviewSession method

        int templateType = this.templateType;
        TextureView textureView = this.textureView;

        // Call the createPreviewSession method on the controller object
        controller.getClass();
        // createPreviewSession wraps the view's SurfaceTexture in a Surface, so it can run only
        // once the texture exists. The deferred path also sets the layout size and rotation, which
        // the direct path does not.
        if (textureView.isAvailable()) {
            controller.createPreviewSession(templateType, textureView);
        } else {
            textureView.setSurfaceTextureListener(new PreviewSurfaceListener(controller, textureView, templateType));
        }
    }
}
