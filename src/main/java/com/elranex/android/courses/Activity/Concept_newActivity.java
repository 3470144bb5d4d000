/*
 * Reads the concept's id, name and course from the intent, then asks ApiRequester for its source.
 * getAPIB builds that request from those fields. SuccessCallBack loads the returned link into the
 * WebView or reports the failure. Every finished page load runs BackgroundTask with code 6, and
 * the refresh and zoom controls are handed to listener objects built with codes 2, 7 and 8.
 */
package com.elranex.android.courses.Activity;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.async.BackgroundTask;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.listeners4.ClickDispatcher;
import app.listeners4.ViewClickListener;
import app.purchase.ListenerAdapter;
import retrofit2.Call;

/**
 * A concept of a course read as a page: its source is asked for by id, then shown in a web view
 * whose text can be enlarged or reduced and whose theme can turn dark.
 */
public class Concept_newActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public String videoId = "", videoTitle = "", courseId = "", tileId = "", modified = "";
    /**
     * Starts at 16, and backgroundColor at the white colour resource; both are public so other
     * objects can change them.
     */
    public int textSize = 16;
    public int backgroundColor = R.color.white;
    public ApiRequester networkCall;
    public WebView webView;
    public ProgressBar loader;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout rootLayout, bottomBar;
    public View headerView, contentView;
    public TextView titleView, chapterName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concept);
        Helper.setupActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        headerView = toolbar;
        titleView = findViewById(R.id.toolbarTitleTV);
        rootLayout = findViewById(R.id.rootLL);
        bottomBar = findViewById(R.id.bottomBarLL);
        contentView = findViewById(R.id.contentFL);
        chapterName = findViewById(R.id.chapterNameTxt);
        webView = findViewById(R.id.webView);
        loader = findViewById(R.id.loader);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);

        // id, name and course_id are null when absent; tile_id and modified fall back to "" only
        // when the extra is missing altogether.
        videoId = getIntent().getStringExtra("id");
        videoTitle = getIntent().getStringExtra("name");
        courseId = getIntent().getStringExtra("course_id");
        tileId = getIntent().hasExtra("tile_id") ? getIntent().getStringExtra("tile_id") : "";
        modified = getIntent().hasExtra("modified") ? getIntent().getStringExtra("modified") : "";
        titleView.setText(videoTitle);
        chapterName.setText(videoTitle);

        webView.getSettings().setJavaScriptEnabled(true);
        // Text zoom starts at 100%, the page's own size.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // run() is called directly, inside onPageFinished on the UI thread, once for every
                // finished page load.
                new BackgroundTask(Concept_newActivity.this, 6).run();
            }
        });
        // The activity is both context and callback: ApiRequester gets the call from getAPIB and
        // answers through SuccessCallBack or ErrorCallBack.
        networkCall = new ApiRequester(this, this);
        swipeRefreshLayout.setOnRefreshListener(new ListenerAdapter(this, 2));
        findViewById(R.id.zoomInIV).setOnClickListener(new ViewClickListener(this, 7));
        findViewById(R.id.zoomOutIV).setOnClickListener(new ClickDispatcher(this, 8));
        networkCall.request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source", "", true, false);
    }

    /** Colours the page behind the concept; colorRes is a colour resource. */
    public void applyTheme(WebView view, int colorRes) {
        // colorRes must be a resource id such as R.color.white, not a colour value; it is resolved
        // to a colour before use.
        view.setBackgroundColor(getResources().getColor(colorRes));
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        // The id gets "_0_0" appended, so id 512 is sent as "512_0_0". course_id is whatever came
        // in the intent, which CourseItemOpener sets to its "parent#course" or "course#" key.
        encryptionData.setName(videoId + "_0_0");
        encryptionData.setCourse_id(courseId);
        encryptionData.setTile_id(tileId);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is empty or null a fixed device id is sent, so the field is never blank.
        encryptionData.setDevice_id(TextUtils.isEmpty(androidId) ? "1234567890" : androidId);
        // Manufacturer and model are joined with no separator between them.
        encryptionData.setDevice_name(Build.MANUFACTURER + Build.MODEL);
        // The whole request is turned into JSON by Gson and passed through AES.encrypt before it
        // goes into the call.
        return api.requestMetaSource(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // The refresh spinner is stopped on every outcome, success or not.
        swipeRefreshLayout.setRefreshing(false);
        // Success needs status to be the string "true" and data to be an object; the page then
        // loads data.link, and the loader is not touched here.
        if (response.optString("status").equals("true") && response.optJSONObject("data") != null) {
            webView.loadUrl(response.optJSONObject("data").optString("link"));
        } else {
            loader.setVisibility(View.GONE);
            // auth_code and message are passed to RetrofitResponse.handleError, which decides how
            // the failure is shown.
            RetrofitResponse.handleError(this, response.optString("auth_code"), response.optString("message"), false);
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        swipeRefreshLayout.setRefreshing(false);
        // A transport error hides the loader as well, and the error text is shown as a toast.
        loader.setVisibility(View.GONE);
        Helper.showToast(this, error);
    }
}
