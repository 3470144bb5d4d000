/*
 * Dialog click handler for the custom media player's photo source menu. The chosen label either
 * launches the camera to write a temp file, opens the gallery picker, or dismisses the dialog.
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
import com.elranex.android.Player.CustomMediaPlayer;

import java.io.File;
import java.util.Objects;

public final class PhotoSourceClickListener implements DialogInterface.OnClickListener {
public final CustomMediaPlayer player;
public final CharSequence[] options;

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
CustomMediaPlayer customMediaPlayer = this.player;
CharSequence[] options = this.options;
DefaultBandwidthMeter defaultBandwidthMeter = CustomMediaPlayer.bandwidthMeter;
Objects.requireNonNull(customMediaPlayer);
// Labels are matched by exact text; any label other than the three leaves the dialog open and does
// nothing.
if (options[i].equals("Take Photo")) {
try {
Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
// The camera output goes to temp_image.jpg in the app's external pictures folder. The gallery
// request names temp_gallery.jpg in the same folder.
File file = new File(customMediaPlayer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_image.jpg");
Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(customMediaPlayer, "com.elranex.android.provider", file) : Uri.fromFile(file);
// photoRequestType is set before launch, together with request code 10000 or 20000, so the result
// can be matched to its source.
customMediaPlayer.photoRequestType = "PhotoCameraRequest";
intent.putExtra("output", uri);
customMediaPlayer.startActivityForResult(intent, 10000);
} catch (Exception e) {
}
} else if (options[i].equals("Choose from Gallery")) {
Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
File file = new File(customMediaPlayer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_gallery.jpg");
Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(customMediaPlayer, "com.elranex.android.provider", file) : Uri.fromFile(file);
customMediaPlayer.photoRequestType = "PhotoGalleryRequest";
intent.putExtra("output", uri);
customMediaPlayer.startActivityForResult(intent, 20000);
} else if (options[i].equals("Cancel")) {
dialogInterface.dismiss();
}
}

public PhotoSourceClickListener(CustomMediaPlayer customMediaPlayer, CharSequence[] options) {
this.player = customMediaPlayer;
this.options = options;
}
}
