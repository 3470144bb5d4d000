package com.elranex.android.melvoMex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;

import com.elranex.android.R;
import com.elranex.android.pojo.Userinfo.Data;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;

import app.prefs.PrefsManager;
import appserver.AppServer;

/** A picked photo is cropped, uploaded, and its URL is searched through pw/ask_doubt. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDoubtTest {
    private static final String ASK = "data_model/pw/ask_doubt";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("app.api.url");
        System.clearProperty("app.s3.dir");
    }

    @Test
    public void pickedPhotoIsUploadedAndSearched() throws Exception {
        File reply = new File(folder.getRoot(), ASK + ".json");
        reply.getParentFile().mkdirs();
        Files.writeString(reply.toPath(), "{\"status\":\"true\",\"data\":\"{}\"}");
        AppServer.requests.clear();
        server = AppServer.start(0, folder.getRoot());
        System.setProperty("app.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.setProperty("app.s3.dir", folder.newFolder("s3").getPath());
        PrefsManager.getInstance().saveUser(new Data());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MelvoMexMainActivity activity = Robolectric.buildActivity(MelvoMexMainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.procceed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_gallery).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtras(crop));

        long end = System.currentTimeMillis() + 10_000;
        while (AppServer.requests.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String image = new JSONObject(AppServer.lastBody(ASK)).getString("image");
        File stored = new File(new URI(image));
        assertTrue(stored.getPath().startsWith(new File(folder.getRoot(), "s3/ut-production-app/application/melvoMex/").getPath()));
        assertTrue(stored.length() > 0);
    }
}
