/*
 * Captures worksheet pages with the device camera and uploads each one as a Base64 string for the
 * class and subject passed in the launching intent, tracking every page as a row in a list. A tap
 * on the capture area checks camera permission and then starts the capture intent. The result
 * handler assigns a per-class page number kept in preferences, appends a row in the uploading
 * state and calls apiCalling. apiCalling writes state 1 or 2 and a message into that row and
 * refreshes it through the adapter, which also sends re-upload taps back into apiCalling. The
 * adapter holds the same list object, so onCreate must build the list before setRecyclerView.
 */
package com.elranex.android.offline.ui.upload_dpp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.Log;
import com.elranex.android.offline.model.CommonResponse;
import com.elranex.android.offline.model.UploadDppModel;
import com.elranex.android.offline.network.RetrofitClient;
import com.elranex.android.offline.ui.home.TodayTimeTableFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDppActivity extends AppCompatActivity {
    /**
     * Matched in onActivityResult to pick out the result of the camera intent.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION_CODE = 101;
    private byte[] uploadDppByte;
    /**
     * Rows shown by the adapter; because the adapter keeps this same list object, rows added here
     * appear once the adapter is notified.
     */
    public ArrayList<UploadDppModel.UploadDpp> uploadDppArrayList;
    private Uri uploadDppUri = null;
    private String uploadDppBase64String = "";
    private Bitmap uploadDppBitmap;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private LinearLayout linearLayoutCaptureImageDpp;
    private ProgressBar progressBar;
    private UploadDppAdapter uploadDppAdapter;
    /**
     * Both come from intent extras in onCreate; classId also prefixes the page counter key in
     * preferences.
     */
    private String classId = "", subjectName = "";

    /**
     * Sends one page and records the outcome on the row at index. The row gets state 1 with
     * "Successfully Uploaded" when the server status is true, or state 2 with the server message,
     * the HTTP code and message, a generic failure text, or a no-connection text. index must still
     * be a valid list position when the callback runs. Mobile, registration and batch values are
     * read from saved preferences.
     */
    private void apiCalling(final int index, String classId, int pageNo, String image, String currentDate) {
        if (AppUtils.isNetworkConnected(this)) {
            Call<CommonResponse> upload_dpp
                    = RetrofitClient.getInstance().getApi().uploadDpp(AppUtils.getPreference(this, "mobile"),
                    AppUtils.getPreference(this, "reg_number"),
                    AppUtils.getPreference(this, "batch_id"),
                    classId, pageNo, image, currentDate, subjectName);
            Log.e("UploadDppActivity", "uploadDpp(" + AppUtils.getPreference(UploadDppActivity.this, "mobile") + " "
                    + AppUtils.getPreference(UploadDppActivity.this, "reg_number") + " "
                    + AppUtils.getPreference(UploadDppActivity.this, "batch_id") + " "
                    + classId + " "
                    + pageNo + " "
                    + image + " "
                    + currentDate + " "
                    + subjectName + ")");
            // enqueue runs the request off the calling thread; Retrofit on Android delivers these
            // callbacks on the main thread, so they update the adapter directly.
            upload_dpp.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(
                        Call<CommonResponse> call,
                        Response<CommonResponse> response) {
                    // Retrofit leaves the body null for non-2xx responses; that case falls to the
                    // branch that shows the HTTP code and message.
                    if (response.body() != null) {
                        Log.e("UploadDppActivity", "status: " + response.body().getStatus());
                        Log.e("UploadDppActivity", "message: " + response.body().getMessage());

                        if (response.body().getStatus()) {

                            uploadDppArrayList.get(index).setUploadSuccessful(1);
                            uploadDppArrayList.get(index).setResponseText("Successfully Uploaded");
                            // Stamps the row with its list position, which the re-upload path
                            // reads back through getIndex.
                            uploadDppArrayList.get(index).setIndex(index);
                            uploadDppAdapter.notifyItemChanged(index);

                        } else {

                            Log.e("UploadDppActivity", "message: " + response.body().getMessage().toString());

                            uploadDppArrayList.get(index).setUploadSuccessful(2);
                            uploadDppArrayList.get(index).setResponseText(response.body().getMessage().toString());
                            uploadDppArrayList.get(index).setIndex(index);
                            uploadDppAdapter.notifyItemChanged(index);

                        }
                    } else {
                        uploadDppArrayList.get(index).setUploadSuccessful(2);
                        uploadDppArrayList.get(index).setResponseText(response.code() + ", " + response.message());
                        uploadDppArrayList.get(index).setIndex(index);
                        uploadDppAdapter.notifyItemChanged(index);

                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    Log.e("UploadDppActivity", "result: Failed");
                    uploadDppArrayList.get(index).setUploadSuccessful(2);
                    uploadDppArrayList.get(index).setResponseText("Something went wrong!");
                    uploadDppArrayList.get(index).setIndex(index);
                    uploadDppAdapter.notifyItemChanged(index);
                }
            });
        } else {
            // With no connection no request is made; the row is marked failed at once so its
            // re-upload control appears.
            uploadDppArrayList.get(index).setUploadSuccessful(2);
            uploadDppArrayList.get(index).setResponseText("No Internet Connection!");
            uploadDppArrayList.get(index).setIndex(index);
            uploadDppAdapter.notifyItemChanged(index);
        }
    }

    /**
     * When permission is missing the capture waits for onRequestPermissionsResult; otherwise the
     * camera starts at once.
     */
    private void askCameraPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        } else {
            dispatchTakePictureIntent();
        }
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture, and then
        // nothing is started.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
        }
    }

    private void setRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Re-upload resends the row's stored Base64 string and page number, so the page counter is
        // not advanced; the date is read from the static field at click time.
        uploadDppAdapter = new UploadDppAdapter(uploadDppArrayList, this, new UploadDppAdapter.OnItemClickListener() {
            @Override
            public void reUploadClick(UploadDppModel.UploadDpp list) {
                apiCalling(list.getIndex(), list.getClassId(), list.getPageNo(), list.getNotesBase64Str(), TodayTimeTableFragment.date);
            }
        });
        recyclerView.setAdapter(uploadDppAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures come back with another result code and are ignored, so they use up no
        // page number.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            int pageNo;
            if (classId != null && classId == AppUtils.getPreference(this, classId)) {
                String page_no = AppUtils.getPreference(UploadDppActivity.this, classId + "page_no");
                // "defaultValue" or an empty string means no counter yet and gives page 1; a
                // stored "3" gives page 4, which is saved back so the next capture gets 5.
                // Integer.valueOf throws NumberFormatException on non-numeric text.
                if (page_no.equals("defaultValue") || page_no.equals("")) {
                    pageNo = Integer.valueOf("1");
                } else {
                    pageNo = Integer.valueOf(page_no);
                    pageNo = pageNo + 1;
                }
                AppUtils.savePreference(this, classId + "page_no", String.valueOf(pageNo));

            } else {
                // Saves the class id under its own key before reading the counter; the counter
                // steps that follow are the same as in the other branch.
                AppUtils.savePreference(this, classId, classId);
                String page_no = AppUtils.getPreference(UploadDppActivity.this, classId + "page_no");
                if (page_no.equals("defaultValue") || page_no.equals("")) {
                    pageNo = Integer.valueOf("1");
                } else {
                    pageNo = Integer.valueOf(page_no);
                    pageNo = pageNo + 1;
                }
                AppUtils.savePreference(this, classId + "page_no", String.valueOf(pageNo));
            }
            // With no output URI supplied, the camera app returns a small thumbnail in the "data"
            // extra; that thumbnail is what gets encoded and uploaded.
            uploadDppBitmap = (Bitmap) data.getExtras().get("data");
            uploadDppUri = data.getData();
            uploadDppBase64String = AppUtils.imageToStringByBase64(uploadDppBitmap);
            // For an empty list this is 0, otherwise size minus one; with 2 rows it gives 1 while
            // the new row lands at position 2. apiCalling below receives 2 and stamps that with
            // setIndex when the upload ends.
            int index = (uploadDppArrayList.size() == 0) ? 0 : uploadDppArrayList.size() - 1;
            // New rows start in state 0 (uploading) with "N/A" as their text.
            uploadDppArrayList.add(new UploadDppModel.UploadDpp(index, uploadDppBitmap, pageNo, 0, "N/A", classId, uploadDppBase64String));
            uploadDppAdapter.notifyDataSetChanged();
            // size minus one is the position of the row just appended.
            apiCalling(uploadDppArrayList.size() - 1, classId, pageNo, uploadDppBase64String, TodayTimeTableFragment.date);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_dpp);
        toolbar = findViewById(R.id.toolbar);

        Window window = getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        toolbar.setTitle("Upload Dpp");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        linearLayoutCaptureImageDpp = findViewById(R.id.linearLayoutCaptureImageDpp);
        recyclerView = findViewById(R.id.recyclerViewUploadDppActivity);
        recyclerView.setNestedScrollingEnabled(true);
        progressBar = findViewById(R.id.progressBarUploadDppActivity);
        // Raises the progress bar's elevation so it draws above the list.
        progressBar.setZ(9.0f);
        classId = getIntent().getStringExtra("class_id");
        subjectName = getIntent().getStringExtra("subject");
        // Must exist before setRecyclerView passes it to the adapter.
        uploadDppArrayList = new ArrayList<>();
        setRecyclerView();
        linearLayoutCaptureImageDpp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                askCameraPermissions();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String permissions[],
            @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_PERMISSION_CODE) {
            // grantResults can be empty when the request is interrupted; that is treated as a
            // denial.
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent();
            } else {
                AppUtils.showSnackBarWithoutAction(UploadDppActivity.this, "Camera Permission is Required to Use camera.");
            }
        }
    }
}
