/*
 * Checks that OpenImageActivity loads a local image from its "url" extra into photoView, closes
 * its progress dialog, and finishes when back is tapped. The image is written to a TemporaryFolder
 * that the rule removes after the test.
 */
package com.elranex.android.feeds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.elranex.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OpenImageActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheImageOfItsUrlAndBackCloses() throws Exception {
        File image = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 30×20 PNG is used because its width and height differ, so a swapped size would
            // fail the checks. PNG is lossless, so the quality of 100 has no effect.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extra is a plain file path, not a web url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenImageActivity.class).putExtra("url", image.getPath());
        OpenImageActivity activity = Robolectric.buildActivity(OpenImageActivity.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photoView)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        // The latest dialog is taken to be the progress dialog, and it must be closed once the
        // image is shown.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());

        // The back icon should finish the activity.
        activity.findViewById(R.id.backImg).performClick();
        assertTrue(activity.isFinishing());
    }
}
