/*
 * Handles a choice in a photo-source dialog by matching the tapped label, exactly as written,
 * against "Take Photo", "Choose from Gallery" and "Cancel". The camera and gallery choices build
 * an intent whose output extra points to a fixed file in the app's external pictures directory.
 * They record a pendingAction string on the player and start the activity with request code 10000
 * or 20000, so the result can be told apart. Cancel dismisses the dialog, and any other label does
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

import com.elranex.android.Player.MyYoutubePlayer;

import java.io.File;
import java.util.Objects;

public final class PhotoSourceDialogListener2 implements DialogInterface.OnClickListener {
    public final MyYoutubePlayer player;
    public final CharSequence[] options;

    @Override
    public final void onClick(DialogInterface di, int i) {
        MyYoutubePlayer player = this.player;
        CharSequence[] options = this.options;
        Objects.requireNonNull(player);
        // The options array and the index come from the dialog, so i must fall within the array or
        // this lookup throws.
        if (options[i].equals("Take Photo")) {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                File file = new File(player.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_image.jpg");
                // From API 24 the file is exposed through FileProvider as a content URI under the
                // given authority, and older versions use a plain file URI.
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(player, "com.elranex.android.provider", file) : Uri.fromFile(file);
                // pendingAction is stored before the activity starts, so it is already set when
                // the result comes back.
                player.pendingAction = "PhotoCameraRequest";
                intent.putExtra("output", uri);
                player.startActivityForResult(intent, 10000);
            } catch (Exception e) {

            }
        } else if (options[i].equals("Choose from Gallery")) {
            // Unlike the camera branch, this path is not wrapped in try, so an exception from
            // FileProvider or startActivityForResult reaches the caller.
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            File file = new File(player.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_gallery.jpg");
            Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(player, "com.elranex.android.provider", file) : Uri.fromFile(file);
            player.pendingAction = "PhotoGalleryRequest";
            intent.putExtra("output", uri);
            player.startActivityForResult(intent, 20000);
        } else if (options[i].equals("Cancel")) {
            di.dismiss();
        }
    }
    public PhotoSourceDialogListener2(MyYoutubePlayer player, CharSequence[] options) {
        this.player = player;
        this.options = options;
    }
}
