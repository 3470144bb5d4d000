/*
 * Dialog click handler shared by two screens, with type choosing the behavior. Type 0 handles the
 * live player's photo source menu; any other type treats the items as phone numbers and opens the
 * dialer for the chosen one from a contact bottom sheet. The owner and items are untyped and cast
 * on each click, so their runtime types must match the type given.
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
import com.elranex.android.Player.Liveawsactivity;
import com.elranex.android.home.Fragment.ContactBottomSheetFragment;

import java.io.File;
import java.util.Objects;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
public final Object owner;
public final int type;
public final Object items;

@Override
public final void onClick(DialogInterface dialogInterface, int i) {
switch (type) {
case 0:
Liveawsactivity liveawsactivity = (Liveawsactivity) owner;
// The array given to the constructor must really be a CharSequence array, or this cast fails.
CharSequence[] options = (CharSequence[]) items;
DefaultBandwidthMeter defaultBandwidthMeter = Liveawsactivity.bandwidthMeter;
Objects.requireNonNull(liveawsactivity);
// Options are matched by exact text, so a label that matches none of the three does nothing.
if (options[i].equals("Take Photo")) {
try {
Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
File file = new File(liveawsactivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_image.jpg");
Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(liveawsactivity, "com.elranex.android.provider", file) : Uri.fromFile(file);
// photoRequestType and the request code (10000 for camera, 20000 for gallery) are both set before
// launch, so the result can be matched to its source.
liveawsactivity.photoRequestType = "PhotoCameraRequest";
intent.putExtra("output", uri);
liveawsactivity.startActivityForResult(intent, 10000);
} catch (Exception e) {
}
} else if (options[i].equals("Choose from Gallery")) {
Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
File file = new File(liveawsactivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "temp_gallery.jpg");
Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(liveawsactivity, "com.elranex.android.provider", file) : Uri.fromFile(file);
liveawsactivity.photoRequestType = "PhotoGalleryRequest";
intent.putExtra("output", uri);
liveawsactivity.startActivityForResult(intent, 20000);
} else if (options[i].equals("Cancel")) {
dialogInterface.dismiss();
}
return;
default:
ContactBottomSheetFragment contactBottomSheetFragment = (ContactBottomSheetFragment) owner;
String[] phoneNumbers = (String[]) items;
int sheetState = ContactBottomSheetFragment.sheetState;
Objects.requireNonNull(contactBottomSheetFragment);
String number = phoneNumbers[i];
// ACTION_DIAL opens the dialer with the number filled in and does not place the call.
Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
dialogInterface.dismiss();
contactBottomSheetFragment.context.startActivity(dialIntent);
return;
}
}

public ChoiceClickListener(Object owner, Object[] items, int type) {
this.type = type;
this.owner = owner;
this.items = items;
}
}
