// Stands in for the image cropper's CropImageActivity: returns the picture it was given, uncropped.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, (android.net.Uri) getIntent().getParcelableExtra(CropImage.EXTRA_URI)));
        finish();
    }
}
