/*
 * Hosts a chain of fragments in frag_container, starting with MelvoMexMainFragment once onCreate
 * has bound the toolbar layout and checked each required child view. On every resume it checks the
 * media, notification and camera permissions for the running release and requests any that are
 * missing with code 2. onRequestPermissionsResult then sends the user to PermissionSettingActivity
 * and finishes when any permission is refused. After a crop returns, onActivityResult saves the
 * bitmap as a JPEG in app storage and starts an UploadTask. The ApiResponseListener callback
 * onS3UploadData opens TypeDoubtsFragment with the first returned file. showFragment is the one
 * place fragments are swapped, and back-stack depth decides whether Back pops or finishes.
 */
package com.elranex.android.melvoMex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.theartofdev.edmodo.cropper.CropImage;
import com.elranex.android.Login.Activity.PermissionSettingActivity;
import com.elranex.android.Model.MediaFile;
import com.elranex.android.R;
import com.elranex.android.Utils.AppPermissionsRunTime;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.melvoMex.fragment.MelvoMexMainFragment;
import com.elranex.android.melvoMex.fragment.TypeDoubtsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import app.feed.databinding.ToolbarBinding;
import clicks.FunctionClickListener;
import app.listeners3.ActionInvoker;
import app.prefs.PrefsManager;
import results.ActivityResultHandler;
import upload.ApiResponseListener;
import upload.UploadTask;
import androidx.viewbinding.ViewBindings;

public class MelvoMexMainActivity extends AppCompatActivity implements ApiResponseListener {
    /**
     * Holds the views checked in onCreate. It is null before onCreate succeeds and again after
     * onDestroy, so code running outside that window must not read it.
     */
    public ToolbarBinding binding = null;
    public SimpleExoPlayer player;
    public DefaultTrackSelector trackSelector;
    /**
     * onActivityResult acts only when this equals PhotoCameraRequest or PhotoGalleryRequest,
     * ignoring case; any other value leaves a crop result unhandled.
     */
    public String requestType = "";
    /**
     * Replaced by a new task for each accepted crop result, so it refers only to the most recent
     * upload.
     */
    public UploadTask uploadTask;
    public ArrayList<AppPermissionsRunTime.PermissionNames> permissions;
    /**
     * Registered in a field initializer, which runs before onCreate; registerForActivityResult
     * must be called before the activity is started.
     */
    public ActivityResultLauncher<Intent> cropResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        // Inflated with no parent because the root becomes the content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_ask_doubts_main, null, false);
        // Holds the ID currently being checked, so the exception below names the first missing
        // view. For example, if frag_container is found but image_back is not, it names
        // image_back.
        int missingId = R.id.frag_container;
        RelativeLayout fragContainer = ViewBindings.findChildViewById(view, R.id.frag_container);
        if (fragContainer != null) {
            missingId = R.id.image_back;
            ImageView imageBack = ViewBindings.findChildViewById(view, R.id.image_back);
            if (imageBack != null) {
                missingId = R.id.main_toolbar;
                Toolbar mainToolbar = ViewBindings.findChildViewById(view, R.id.main_toolbar);
                if (mainToolbar != null) {
                    missingId = R.id.toolbarTitleTV;
                    TextView toolbarTitleTV = ViewBindings.findChildViewById(view, R.id.toolbarTitleTV);
                    if (toolbarTitleTV != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new ToolbarBinding(root, fragContainer, imageBack, mainToolbar, toolbarTitleTV);
                        setContentView(root);
                        Fragment androidFragment = new MelvoMexMainFragment();
                        Bundle bundle = new Bundle();
                        androidFragment.setArguments(bundle);
                        // Added to the back stack, so the first screen makes the back-stack count
                        // 1, which onBackPressed relies on.
                        showFragment(androidFragment, true);
                        binding.logoView.setOnClickListener(new FunctionClickListener(new ActionInvoker(this, 9)));
                        // lottieView1 is looked up after setContentView and shown only when
                        // isSpecialDay returns true; otherwise it keeps its layout visibility.
                        if (MakeMyExam.isSpecialDay()) {
                            findViewById(R.id.lottieView1).setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; missingId then holds that
        // view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding stops the destroyed activity's views being held through this field.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 2, which onResume uses, is handled; other codes are ignored.
            case 2: {
                // An empty grantResults array, as when the request is interrupted, counts as
                // refused.
                boolean denied = grantResults.length <= 0;
                for (int grantResult : grantResults) {
                    // One refused permission is enough to mark the whole request as denied.
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                    }
                }
                if (denied) {
                    // commit writes synchronously, so the flag is stored before this activity
                    // finishes.
                    PrefsManager.getInstance().editor.putString("is_otp_login", "1").commit();
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        // Either rationale outcome opens the settings screen with type askDoubt
                        // and closes this activity.
                        Intent intent = new Intent(this, PermissionSettingActivity.class);
                        intent.putExtra("type", "askDoubt");
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, PermissionSettingActivity.class);
                        intent.putExtra("type", "askDoubt");
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean hasPermission;
        // True from API 33 onward, where media access uses READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
        // and notifications need POST_NOTIFICATIONS.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // All four permissions must be granted; a single missing one triggers the request.
            hasPermission = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO));
            if (!hasPermission) {
                // The outer check already ensures API 33 or later, so the four-permission array is
                // the branch taken; the answer arrives in onRequestPermissionsResult with code 2.
                ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.POST_NOTIFICATIONS,
                                Manifest.permission.CAMERA,
                        }
                        : null, 2);
            }
        } else {
            // Releases before API 33 use external storage read and write plus camera instead.
            hasPermission = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA));
            if (!hasPermission) {
                // Both rationale branches request the same three permissions with code 2.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }, 2);
                } else {
                    requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }, 2);
                }
            }

        }
    }

    @Override
    public void onS3UploadData(ArrayList<MediaFile> list) {
        // Any upload result, even an empty one, resets the counter to zero.
        pendingUploads = 0;
        // A null or empty list opens nothing and leaves the current fragment in place.
        if (list != null && !list.isEmpty()) {
            TypeDoubtsFragment fragment = new TypeDoubtsFragment();
            Bundle bundle = new Bundle();
            // Only the first file is passed on, under the url key; any further entries are
            // ignored.
            bundle.putString("url", list.get(0).getFile());
            fragment.setArguments(bundle);
            showFragment(fragment, true);
        }
    }

    /**
     * Set to zero whenever onS3UploadData receives results.
     */
    public int pendingUploads = 0;
    public int requestCode;

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // The count is decremented before the test. With one entry (the first screen) it becomes 0
        // and the activity finishes instead of showing an empty container. With two entries it
        // becomes 1 and super pops the top fragment.
        if (--count == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * isNewFragment is a Boolean that is unboxed in the test below, so passing null throws
     * NullPointerException.
     */
    public void showFragment(Fragment fragment, Boolean isNewFragment) {
        FragmentTransaction ft;
        FragmentManager fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // replace removes whatever is in frag_container, and the null tag means the fragment can't
        // be found by tag later.
        ft.replace(R.id.frag_container, fragment, null);
        if (isNewFragment)
            ft.addToBackStack(fragment.getClass().getName());
        // commit only schedules the transaction. Calling it after the activity has saved its state
        // throws IllegalStateException.
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results that finished with RESULT_OK are handled; cancelled crops and other
        // request codes fall through silently.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (requestType.equalsIgnoreCase("PhotoCameraRequest")) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                try {
                    // Decodes the full cropped image from its content URI, which can throw
                    // IOException.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    // A folder under the app's own external Pictures directory. mkdirs is harmless
                    // when the folder already exists, and its result is not checked.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + "Acme" + "/" + "ProfileImage/");
                    file.mkdirs();
                    // Name is user id, underscore, current epoch milliseconds. For example, user
                    // 42 at millis 1234 gives 42_1234.jpg, so saves in different milliseconds
                    // don't overwrite each other.
                    String fileName = PrefsManager.getInstance().getUser().getId() + "_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                    File destination = new File(file + File.separator + fileName);
                    FileOutputStream fo;
                    fo = new FileOutputStream(destination);
                    // The finally block closes the stream even if compress or flush throws; the
                    // exception still reaches the catch below.
                    try {
                        // Quality 100 is the highest JPEG quality, so the file is as large as this
                        // format gets for the image.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                        fo.flush();
                    } finally {
                        fo.close();
                    }
                    // The activity is passed for both trailing arguments, and the second argument
                    // is the upload path prefix.
                    uploadTask = new UploadTask("", "ut-production-app/application/melvoMex/", MelvoMexMainActivity.this, MelvoMexMainActivity.this);
                    ArrayList<MediaFile> mediaFiles = new ArrayList<>();
                    MediaFile mediaFile = new MediaFile();
                    mediaFile.setFile_type("image");
                    // The task receives the in-memory bitmap; the file written above is not
                    // attached to the MediaFile.
                    mediaFile.setImage(bitmap);
                    mediaFiles.add(mediaFile);
                    uploadTask.execute(mediaFiles);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not upload the image", Toast.LENGTH_SHORT).show();
                }
            } else if (requestType.equalsIgnoreCase("PhotoGalleryRequest")) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + "acme" + "/" + "ProfileImage/");
                    file.mkdirs();
                    String fileName = PrefsManager.getInstance().getUser().getId() + "_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                    File destination = new File(file + File.separator + fileName);
                    FileOutputStream fo;
                    fo = new FileOutputStream(destination);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                        fo.flush();
                    } finally {
                        fo.close();
                    }
                    uploadTask = new UploadTask("", "ut-production-app/application/melvoMex/", MelvoMexMainActivity.this, MelvoMexMainActivity.this);
                    ArrayList<MediaFile> mediaFiles = new ArrayList<>();
                    MediaFile mediaFile = new MediaFile();
                    mediaFile.setFile_type("image");
                    mediaFile.setImage(bitmap);
                    mediaFiles.add(mediaFile);
                    uploadTask.execute(mediaFiles);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not upload the image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
