/*
 * Acts on the choice made in a photo source dialog by matching the tapped item's label against
 * three fixed strings. The camera and gallery branches each name an output file in the app's
 * external pictures directory. Each records its request kind on the activity and starts an
 * activity for result, using its own request code. A label that matches none of the three does
 * nothing.
 */
package app.player.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.elranex.android.Player.DrmVideoPlayerActivity;

import java.io.File;
import java.util.Objects;

/**
 * Handles the photo source choice: camera, gallery or cancel.
 */
public final class PhotoSourceDialogListener implements DialogInterface.OnClickListener {

    public final DrmVideoPlayerActivity activity;
    public final CharSequence[] items;

    public PhotoSourceDialogListener(DrmVideoPlayerActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        DrmVideoPlayerActivity activity = this.activity;
        CharSequence[] items = this.items;
        DefaultBandwidthMeter baseBandwidthMeter = DrmVideoPlayerActivity.bandwidthMeter;
        Objects.requireNonNull(activity);
        // item is the index of the tapped entry; matching is exact and case-sensitive, so the
        // items array must hold these labels verbatim.
        if (items[item].equals("Take Photo")) {
            // Any exception while building or launching the camera request is swallowed, so a
            // failure leaves the tap with no visible effect.
            try {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File photoFile = new File(externalFilesDir, "temp_image.jpg");

                // From API 24 the file is exposed through a FileProvider content URI, and this
                // authority must match a provider declared for the app; older versions pass a
                // plain file URI.
                Uri photoURI = Build.VERSION.SDK_INT >= 24 ?
                        FileProvider.getUriForFile(activity, "com.elranex.android.provider", photoFile) :
                        Uri.fromFile(photoFile);
                activity.photoRequestType = "PhotoCameraRequest";
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(captureIntent, 10000);
            } catch (Exception ignored) {

            }

        } else if (items[item].equals("Choose from Gallery")) {
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File photoFile = new File(externalFilesDir, "temp_gallery.jpg");

            // Same URI rule as the camera branch, but this branch has no try, so a failure here
            // propagates out of onClick.
            Uri photoURI = Build.VERSION.SDK_INT >= 24 ?
                    FileProvider.getUriForFile(activity, "com.elranex.android.provider", photoFile) :
                    Uri.fromFile(photoFile);
            activity.photoRequestType = "PhotoGalleryRequest";
            pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.startActivityForResult(pickIntent, 20000);
        } else if (items[item].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
