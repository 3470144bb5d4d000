/*
 * Drives the ask-doubt screen of MelvoMexMainActivity under Robolectric through both of its photo
 * sources, the gallery and the back camera, and checks where the chosen image ends up. Before the
 * activity is built, the setup writes a success reply for ask_doubt, points the app.s3.dir system
 * property at a fresh folder, grants the permissions and registers one back camera, so the camera
 * fragment has a camera to open. Both upload tests end in cropAndAssertUploaded. It answers the
 * crop screen, then polls until ask_doubt has been sent or a deadline the caller passes in runs
 * out, and checks that the image sent lies under that folder. The third test checks that the
 * camera is released on pause and opened again on resume.
 */
package com.elranex.android.melvoMex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.TextureView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.melvoMex.fragment.CameraFragment;
import com.elranex.android.pojo.Userinfo.Data;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.prefs.PrefsManager;
import camera.CameraController;
import appserver.AppServer;

/**
 * A photo picked from the gallery or taken with the back camera is cropped, uploaded, and its URL
 * is searched through pw/ask_doubt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhotoDoubtTest.JpegImage.class)
public class PhotoDoubtTest extends LoginTestBase {
    /**
     * Endpoint under test: the setup stores its reply as ASK + ".json", and the tests read what
     * was sent to it through AppServer.lastBody(ASK).
     */
    private static final String ASK = "data_model/pw/ask_doubt";

    /** The captured frame as the JPEG bytes a camera's BLOB output holds. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class JpegImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * Each call compresses a fresh 40x30 bitmap at quality 90 and returns a single plane that
         * wraps those bytes, so the app reads back a small valid JPEG whatever was drawn into the
         * reader's surface.
         */
        @Implementation
        protected Image.Plane[] getPlanes() {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ByteBuffer buffer = ByteBuffer.wrap(jpeg.toByteArray());
            return new Image.Plane[]{new Image.Plane() {
                public int getRowStride() { return 0; }
                public int getPixelStride() { return 0; }
                public ByteBuffer getBuffer() { return buffer; }
            }};
        }
    }

    /**
     * Both fields are built again in open() before each test; the shadow lists the activities
     * started for a result and lets a test feed results back to them.
     */
    private MelvoMexMainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void open() throws Exception {
        // The reply has status "true"; the tests wait for the request body, not for anything the
        // screen shows of this reply.
        write(ASK + ".json", "{\"status\":\"true\",\"data\":\"{}\"}");
        // Uploads are written under this folder, and cropAndAssertUploaded checks the stored path
        // against it; clearS3Dir removes the property so it does not carry over into later tests.
        System.setProperty("app.s3.dir", folder.newFolder("s3").getPath());
        // A user built with default fields is saved before the activity starts.
        PrefsManager.getInstance().saveUser(new Data());
        // Granted before the activity starts, so the permission checks on the gallery and camera
        // paths pass without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);
        // Camera "0" faces back, has its sensor turned 90 degrees and offers a single 1600x1200
        // JPEG output size.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21 /* BLOB, the HAL format of JPEG */, new Size(1600, 1200)).build());
        // The camera is registered before buildActivity, because setup() runs the lifecycle that
        // brings up the camera fragment.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        // Pressing procceed and idling the main looper leaves a CameraFragment in frag_container,
        // which the camera tests cast to and use.
        activity = Robolectric.buildActivity(MelvoMexMainActivity.class, startFromHome(MelvoMexMainActivity.class, R.id.menuIV, R.id.askDoubtTV)).setup().get();
        shadow = shadowOf(activity);
        activity.findViewById(R.id.procceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void clearS3Dir() {
        System.clearProperty("app.s3.dir");
    }

    @Test
    public void pickedPhotoIsUploadedAndSearched() throws Exception {
        // A real PNG is written so the app can decode the picked URI.
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.ll_gallery).performClick();
        // Tapping the gallery must start an ACTION_PICK activity for a result; the test then
        // returns the file's URI as the chosen item.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload must show up within 10 seconds from now.
        cropAndAssertUploaded(System.currentTimeMillis() + 10_000);
    }

    @Test
    public void capturedPhotoIsUploadedAndSearched() throws Exception {
        CameraFragment camera = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        TextureView preview = activity.findViewById(R.id.textureView);
        long end = System.currentTimeMillis() + 10_000;
        // The surface listener may be set only after setup returns, so the test polls every 20 ms
        // until it appears or the deadline passes.
        while (preview.getSurfaceTextureListener() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The availability callback is fired by hand on a real SurfaceTexture, with 1200x1600: the
        // 1600x1200 output size swapped for the 90 degree sensor.
        SurfaceTexture texture = new SurfaceTexture(0);
        preview.setSurfaceTexture(texture);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1200, 1600);
        // Each pass idles the main looper, so any camera callbacks posted there can run until the
        // capture session exists.
        while (camera.cameraController.captureSession == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a photo taken earlier in the same second has the name this one gets: it is replaced
        SimpleDateFormat second = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        // Files are made for the current second and the next two (s = 0, 1, 2), so the capture
        // meets a name that already exists even if the clock moves on by up to two seconds before
        // the file is named.
        for (int s = 0; s < 3; s++) {
            new File(activity.getFilesDir(), "image_" + second.format(new Date(System.currentTimeMillis() + s * 1000L)) + ".jpg").createNewFile();
        }
        activity.findViewById(R.id.clickImage).performClick();
        // Drawing into the reader's surface and posting it gives the reader an image; JpegImage
        // then returns JPEG bytes for it, since the blue canvas is not itself a JPEG.
        Canvas canvas = camera.cameraController.imageReader.getSurface().lockCanvas(null);
        canvas.drawColor(Color.BLUE);
        camera.cameraController.imageReader.getSurface().unlockCanvasAndPost(canvas);
        shadowOf(Looper.getMainLooper()).idle();
        cropAndAssertUploaded(end);
        // requestType records which source the upload came from.
        assertEquals("PhotoCameraRequest", activity.requestType);
    }

    @Test
    public void pauseLetsTheCameraGoAndResumeOpensItAgain() throws Exception {
        CameraFragment camera = (CameraFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // The first controller and its thread are kept, because after onResume the fragment's
        // controller field may point to a new controller.
        CameraController first = camera.cameraController;
        HandlerThread thread = first.backgroundThread;
        camera.onPause();
        camera.onResume();
        // Waits up to one second for the thread to end, so a slow shutdown does not fail the check
        // at once.
        thread.join(1_000);
        assertFalse(thread.isAlive());
        assertNull(first.cameraDevice);
        // Since the old thread is dead, a live thread here shows that resume started a new one.
        assertTrue(camera.cameraController.backgroundThread.isAlive());
    }

    /** Accepts the crop screen, then waits for ask_doubt and checks its image went to the S3 folder. */
    private void cropAndAssertUploaded(long end) throws Exception {
        // The crop request is answered with its own extras, so the result carries the data the app
        // sent out.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtras(crop));
        // Upload and request run in the background; the loop ends at the first body sent or at the
        // caller's deadline.
        while (AppServer.lastBody(ASK) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The body's image field is a URI; as a File, its path must lie under the s3 folder at
        // ut-production-app/application/melvoMex, and the file must not be empty.
        File stored = new File(new URI(new JSONObject(AppServer.lastBody(ASK)).getString("image")));
        assertTrue(stored.getPath().startsWith(new File(folder.getRoot(), "s3/ut-production-app/application/melvoMex/").getPath()));
        assertTrue(stored.length() > 0);
    }
}
