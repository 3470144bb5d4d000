/*
 * Collects scan options as named extras, then launches the barcode capture activity with them.
 * Each setter stores one extra in a map and returns this, so calls can chain. initiateScan copies
 * the map into the Intent, keeping ints and booleans typed and sending anything else as a string.
 * The result goes back to the fragment if one was set, otherwise to the activity.
 */
package com.elranex.android.offline.qrscanner;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the barcode capture screen with the chosen options; the scan comes back to the starting
 * fragment (or activity) under REQUEST_CODE, where yf.a_2.a reads it.
 */
public class MyIntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;

    private final Activity activity;
    private Fragment supportFragment;
    /**
     * A later call with the same key replaces the earlier value.
     */
    private final Map<String, Object> moreExtras = new HashMap<>();

    public MyIntentIntegrator(Activity activity) {
        this.activity = activity;
    }

    public MyIntentIntegrator forSupportFragment(Fragment fragment) {
        supportFragment = fragment;
        return this;
    }

    public MyIntentIntegrator addExtra(String key, Object value) {
        moreExtras.put(key, value);
        return this;
    }

    public MyIntentIntegrator setOrientationLocked(boolean locked) {
        return addExtra("SCAN_ORIENTATION_LOCKED", locked);
    }

    public MyIntentIntegrator setCameraId(int cameraId) {
        // A negative id is ignored, so no camera extra is sent at all.
        if (cameraId >= 0) addExtra("SCAN_CAMERA_ID", cameraId);
        return this;
    }

    public MyIntentIntegrator setBeepEnabled(boolean enabled) {
        return addExtra("BEEP_ENABLED", enabled);
    }

    public MyIntentIntegrator setBarcodeImageEnabled(boolean enabled) {
        return addExtra("BARCODE_IMAGE_ENABLED", enabled);
    }

    public MyIntentIntegrator setTorchEnabled(boolean enabled) {
        return addExtra("TORCH_ENABLED", enabled);
    }

    public void initiateScan() {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        for (Map.Entry<String, Object> extra : moreExtras.entrySet()) {
            Object value = extra.getValue();
            // Integers and booleans keep their type; any other value is sent as the string from
            // its toString.
            if (value instanceof Integer) intent.putExtra(extra.getKey(), (Integer) value);
            else if (value instanceof Boolean) intent.putExtra(extra.getKey(), (Boolean) value);
            else intent.putExtra(extra.getKey(), value.toString());
        }
        // A fragment's own startActivityForResult routes the reply to that fragment's
        // onActivityResult rather than to the activity's.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
