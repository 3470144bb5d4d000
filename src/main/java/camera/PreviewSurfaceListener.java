package camera;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Runs once the texture's surface exists. It sizes and rotates the view to fit previewSize, then
 * creates the session.
 */
public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CameraController controller;
    public final TextureView textureView;
    public final int templateType;

    public PreviewSurfaceListener(CameraController controller, TextureView textureView, int templateType) {
        this.controller = controller;
        this.textureView = textureView;
        this.templateType = templateType;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Called when the surface texture is available, which is when we can start the preview session.

        // Adjust the width and height of the surface texture based on the orientation
        int displayRotation = ((Activity) controller.context).getWindowManager().getDefaultDisplay().getRotation();
        // Keeps previewSize's aspect by scaling one side, using integer division. previewSize must
        // be set and have a nonzero height. For example, previewSize 1920x1080 with width 1080 in
        // portrait gives height 1920*1080/1080 = 1920.
        switch (displayRotation) {
            case Surface.ROTATION_0:
                // Portrait
                height = controller.previewSize.getWidth() * width / controller.previewSize.getHeight();
                break;
            case Surface.ROTATION_90:
                // Landscape
                int temp = controller.previewSize.getWidth() * height / controller.previewSize.getHeight();
                // In landscape, the incoming height becomes the width and the height is scaled.
                // For example, height 1080 with 1920x1080 gives 1080 wide by 1920 tall before
                // rotation.
                width = height;
                height = temp;
                break;
            case Surface.ROTATION_180:
                // Reverse Portrait
                height = controller.previewSize.getWidth() * width / controller.previewSize.getHeight();
                break;
            case Surface.ROTATION_270:
                // Reverse Landscape
                temp = controller.previewSize.getWidth() * height / controller.previewSize.getHeight();
                width = height;
                height = temp;
                break;
        }

        // Set the layout parameters of the texture view based on the adjusted width and height
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        textureView.setLayoutParams(layoutParams);

        // Rotate the texture view based on the orientation
        Matrix matrix = new Matrix();
        RectF textureRectF = new RectF(0, 0, width, height);
        float centerX = textureRectF.centerX();
        float centerY = textureRectF.centerY();
        if (Surface.ROTATION_90 == displayRotation || Surface.ROTATION_270 == displayRotation) {
            // ROTATION_90 is 1 and ROTATION_270 is 3, so the angle is -90 or +90 degrees around
            // the view's center.
            matrix.postRotate(90 * (displayRotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == displayRotation) {
            matrix.postRotate(180, centerX, centerY);
        }
        textureView.setTransform(matrix);

        // Create the preview session
        controller.createPreviewSession(templateType, textureView);
    }
    /**
     * Returning false means the view does not release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Called when the surface texture is destroyed.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // This method is called when the size of the preview texture changes.
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // This method is called when the preview texture has been updated.
    }
}
