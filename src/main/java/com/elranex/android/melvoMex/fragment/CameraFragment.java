/*
 * Shows a camera preview with capture, gallery and typed-doubt controls. onCreateView binds the
 * layout after checking each child view. onResume builds a CameraController and fills in its
 * camera id, characteristics, preview size and ImageReader, then starts a background HandlerThread
 * and opens the camera with a CameraStateCallback tied to the preview TextureView. onPause stops
 * that thread first, then closes the device and reader, so each resume-pause pair owns one
 * controller. Click actions are attached in onViewCreated, after the binding exists.
 */
package com.elranex.android.melvoMex.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.actions.ActionFunction;
import app.ui.actions.ActionFunction2;
import actions.DismissDialogAction;

import app.feed.databinding.VideoItemBinding;

import camera.CameraController;
import camera.CameraListener;
import camera.CameraStateCallback;

import com.elranex.android.R;
import com.elranex.android.melvoMex.camera.CompareSizeByArea;

import androidx.viewbinding.ViewBindings;

import clicks.FunctionClickListener;

import java.util.Arrays;
import java.util.Collections;

/**
 * Shows a live back-camera preview in textureView. A fresh CameraController is built on every
 * resume, and the camera is let go on pause.
 */
public class CameraFragment extends Fragment implements CameraListener {
    public VideoItemBinding binding = null;
    public CameraController cameraController;
    public static int INITIAL_VALUE;

    public CameraFragment() {
    }

    /**
     * Gives the fragment an empty arguments bundle, so getArguments returns non-null.
     */
    public static CameraFragment newInstance() {
        CameraFragment fragment = new CameraFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        // Tracks the ID currently being checked, so the exception names the first view that is
        // absent.
        int missingId = R.id.btnContainer;
        RelativeLayout btnContainer = ViewBindings.findChildViewById(view, R.id.btnContainer);
        if (btnContainer != null) {
            missingId = R.id.clickImage;
            CardView clickImage = ViewBindings.findChildViewById(view, R.id.clickImage);
            if (clickImage != null) {
                missingId = R.id.frameLayout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.frameLayout);
                if (frameLayout != null) {
                    missingId = R.id.imageViewCameraPlaceholder;
                    ImageView cameraPlaceholder = ViewBindings.findChildViewById(view, R.id.imageViewCameraPlaceholder);
                    if (cameraPlaceholder != null) {
                        missingId = R.id.linearLayoutForInOutButton;
                        LinearLayout inOutButtonLayout = ViewBindings.findChildViewById(view, R.id.linearLayoutForInOutButton);
                        if (inOutButtonLayout != null) {
                            missingId = R.id.ll_gallery;
                            LinearLayout galleryLayout = ViewBindings.findChildViewById(view, R.id.ll_gallery);
                            if (galleryLayout != null) {
                                missingId = R.id.textureView;
                                TextureView textureView = ViewBindings.findChildViewById(view, R.id.textureView);
                                if (textureView != null) {
                                    missingId = R.id.type_doubts;
                                    LinearLayout typeDoubts = ViewBindings.findChildViewById(view, R.id.type_doubts);
                                    if (typeDoubts != null) {
                                        // The layout's root must be a RelativeLayout, or this cast
                                        // throws ClassCastException.
                                        RelativeLayout root = (RelativeLayout) view;
                                        binding = new VideoItemBinding(root, btnContainer, clickImage, frameLayout,
                                                cameraPlaceholder, inOutButtonLayout, galleryLayout, textureView, typeDoubts);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new controller each time; the previous one's thread, device and reader were released
        // in onPause.
        cameraController = new CameraController(getContext());
        cameraController.listener = this;
        // Null when the device reports no back-facing camera, and the open step below is then
        // skipped.
        String defaultCamera = cameraController.getCameraIdsByFacing().get(CameraCharacteristics.LENS_FACING_BACK);
        // Only keep the camera id if the controller knows it
        if (cameraController.cameraIdsByFacing == null) {
            cameraController.getCameraIdsByFacing();
        }
        // A negative index means this id is not among the stored values, so it is dropped; a null
        // id also ends up null here.
        if (cameraController.cameraIdsByFacing.indexOfValue(defaultCamera) < 0) {
            defaultCamera = null;
        }
        // cameraTag is the id opened below; null means no camera is opened during this resume.
        cameraController.cameraTag = defaultCamera;
        if (defaultCamera != null) {
            try {
                cameraController.characteristics = cameraController.cameraManager.getCameraCharacteristics(defaultCamera);
                StreamConfigurationMap map = cameraController.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map != null) {
                    // Picks the smallest JPEG output size by area. For example, 640x480 (307200)
                    // wins over 1280x720 (921600). Collections.min throws NoSuchElementException
                    // if the list is empty.
                    cameraController.previewSize = Collections.min(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), new CompareSizeByArea());
                    // The reader's size is fixed at 1200x1600 whatever the chosen preview size.
                    // maxImages is 1, so each image must be closed before the next can be
                    // acquired.
                    cameraController.imageReader = ImageReader.newInstance(1200, 1600, ImageFormat.JPEG, 1);
                    cameraController.imageReader.setOnImageAvailableListener(cameraController.onImageAvailableListener, cameraController.backgroundHandler);
                }
            } catch (CameraAccessException e) {
                // A characteristics failure clears the id, so no camera is opened below.
                e.getMessage();
                cameraController.cameraTag = null;
            }
        }
        TextureView previewTextureView = binding.surfaceView;
        // Opening needs both the CAMERA grant and a chosen id; without them the preview stays
        // blank and no thread is started.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(cameraController.context, Manifest.permission.CAMERA)
                && cameraController.cameraTag != null) {
            // The camera callbacks run on this thread through backgroundHandler, off the main
            // thread.
            cameraController.backgroundThread = new HandlerThread("AcmeCamera");
            cameraController.backgroundThread.start();
            cameraController.backgroundHandler = new Handler(cameraController.backgroundThread.getLooper());
            try {
                // Opening is asynchronous. The CameraStateCallback gets the controller and the
                // preview TextureView to continue once the device is ready.
                cameraController.cameraManager.openCamera(cameraController.cameraTag,
                        new CameraStateCallback(cameraController, 1, previewTextureView), cameraController.backgroundHandler);
            } catch (CameraAccessException e) {
                // An open failure is swallowed; the background thread keeps running until onPause
                // stops it.
                e.getMessage();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The thread finishes its queued callbacks first, so a device opened meanwhile is closed
        // too. onResume opens the camera again.
        if (cameraController.backgroundThread != null) {
            cameraController.backgroundThread.quitSafely();
            try {
                cameraController.backgroundThread.join();
            } catch (InterruptedException e) {
                e.getMessage();
            }
            // Nulling both fields lets a second pause skip this block.
            cameraController.backgroundThread = null;
            cameraController.backgroundHandler = null;
        }
        if (cameraController.cameraDevice != null) {
            // Closed after the thread has stopped, so a device delivered by a late callback is
            // still closed here.
            cameraController.cameraDevice.close();
            cameraController.cameraDevice = null;
        }
        if (cameraController.imageReader != null) {
            // Closing frees the reader's buffers; the field is left set, but the next resume
            // builds a new controller anyway.
            cameraController.imageReader.close();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each control gets its own action object built from this fragment and an integer tag.
        binding.cardView.setOnClickListener(new FunctionClickListener(new DismissDialogAction(this, 9)));
        binding.footerLayout.setOnClickListener(new FunctionClickListener(new ActionFunction2(this, 8)));
        binding.topLayout.setOnClickListener(new FunctionClickListener(new ActionFunction(this, 8)));
    }

}
