/*
 * Shows a web page inside the fragment with its own toolbar. It POSTs the stored registration
 * number to the static `url` and titles the toolbar with the static `title`, so both must be
 * assigned before the view is created. A progress bar covers the page until loading finishes. A
 * load error replaces the host activity with `ErrorActivity`. The back key steps back through the
 * page's history before leaving the screen. File-chooser results that come back through
 * `onActivityResult` are handed to a pending WebView callback.
 */
package com.elranex.android.offline.ui.attendance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.ErrorActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Registers itself as the WebView's key listener in `onCreateView`, so `onKey` receives hardware
 * key events while the page has focus.
 */
public class AttendanceFragment extends Fragment implements View.OnKeyListener {
    private static final String TAG = "AttendanceFragment";

    @SuppressLint("StaticFieldLeak")
    private AttendanceViewModel attendanceViewModel;
    public Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so every instance shares one value. `onCreateView` reads it once as the POST target,
     * and a later change has no effect on a page already loading.
     */
    public static String url = "";
    public static String title = "";
    private ProgressBar progressBar;
    private WebView webView;
    private Toolbar toolbar;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending file-chooser callback. `onActivityResult` completes it exactly once and then nulls
     * it, so a later result with the same request code falls through to the superclass.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Used as the result only when the returned intent carries no data URI.
     */
    private String mCameraPhotoPath;
    private Uri mCapturedImageURI = null;
    private final static int FILECHOOSER_RESULTCODE = 1;


    /**
     * `WebViewClient` whose only behaviour is a snackbar on a load error; `onCreateView` installs
     * its own anonymous client rather than this one.
     */
    public class Callback extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AppUtils.showSnackBarWithoutAction(getActivity(), "Failed loading app!");
        }

    }
    /**
     * Returns true only when both storage-write and camera are granted. Otherwise it asks for both
     * with request code 1 and returns false at once, because the grant arrives asynchronously
     * through the permission-result callback and the caller has to try again after it.
     */
    public boolean file_permission() {
        if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            return false;

        }
    }
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a result with no waiting callback, go to the superclass
        // untouched.
        if (requestCode != FILECHOOSER_RESULTCODE || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }


        // Stays null when the user cancels or no URI is found; delivering null tells the WebView
        // the chooser ended with no file.
        Uri[] results = null;


        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            // An intent without a data URI is treated as a camera capture, whose location was
            // recorded in `mCameraPhotoPath` beforehand.
            if (data == null || data.getData() == null) {
                // If there is not data, then we may have taken a photo
                if (mCameraPhotoPath != null) {
                    results = new Uri[]{ Uri.parse(mCameraPhotoPath)};
                }
            } else {
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{ Uri.parse(dataString) };
                }
            }
        }

        // Called even when `results` is null, so the page's file input is never left waiting.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
        return;

    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /** Toolbar back. */
    public static void lambda_onCreateView_0(AttendanceFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        attendanceViewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
        View view = inflater.inflate(R.layout.fragment_attendance, container, false);
        // The dashboard's toolbar is hidden because this screen inflates its own toolbar.
        DashboardActivityOffline.hideToolbar();
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        toolbar.setTitle(title);
        webView = view.findViewById(R.id.webView);
        webView.setOnKeyListener(this);
        progressBar = view.findViewById(R.id.processBar);
        // Raised in Z order so the spinner draws above the WebView rather than behind it.
        progressBar.setZ(9);
        progressBar.setVisibility(View.VISIBLE);
        attendanceViewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
        // Offline, the spinner is dropped and a snackbar shown, but the POST below is still
        // attempted.
        if (!AppUtils.isNetworkConnected(getContext())) {
            progressBar.setVisibility(View.GONE);
            AppUtils.showSnackBarWithoutAction(getActivity(), "No Internet Connection!");
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Local file access is off and HTTP sub-resources are never loaded into an HTTPS page.
        webSettings.setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // `onPageFinished` hides the spinner. `onReceivedError` passes the error description under
        // the extra key "errorCode" and finishes the host activity, so back does not return to the
        // failed page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Intent intent = new Intent(getContext(), ErrorActivity.class);
                intent.putExtra("errorCode", description);
                startActivity(intent);
                getActivity().finish();
            }
        });
        try {
            // Builds a form body such as `reg_no=AB+12` for the value "AB 12". After URL encoding
            // the text is plain ASCII, so the default-charset `getBytes` yields the same bytes.
            String postData = "reg_no=" + URLEncoder.encode(AppUtils.getPreference(requireActivity(), "reg_number"), "UTF-8");
            webView.postUrl(url, postData.getBytes());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key release makes one press navigate once. Non-back keys and key-down
        // events return false and keep their default handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().onBackPressed();
                }
                return true;
            }
        }
        return false;
    }
}
