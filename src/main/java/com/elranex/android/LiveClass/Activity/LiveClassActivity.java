/*
 * Switches three tabs in one container and, when a tab asks, loads the free-video list for it. A
 * tab calls onTabEmpty, which records the tab and starts the get_live_videos request. ApiRequester
 * gets this activity as its ResponseCallback, so getAPIB supplies the encrypted body and
 * SuccessCallBack stores the parsed list in freeVideos. The tab showing at that moment, held in
 * currentFragment, is then told to refresh from that list.
 */
package com.elranex.android.LiveClass.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.LiveClass.Fragment.Completed;
import com.elranex.android.LiveClass.Fragment.LiveClasses;
import com.elranex.android.LiveClass.Fragment.Upcoming;
import com.elranex.android.LiveClass.data.FreeVideos;
import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * Live classes in three tabs (live, upcoming, completed). When a tab has no classes, the free
 * videos are fetched once and shown in it instead.
 */
public class LiveClassActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static final int REQUEST_CODE = 1002;
    public static final String LIVE_VIDEOS = "https://api.example/index.php/data_model/course/get_live_videos";

    /**
     * Filled only by SuccessCallBack, which empties it first, so each successful fetch replaces
     * the list rather than adding to it.
     */
    public ArrayList<FreeVideos> freeVideos = new ArrayList<>();
    public List<String> lockedBatchids = new ArrayList<>();
    public List<CourseLockModel> batchModelist = new ArrayList<>();
    public ApiRequester apiRequester;
    /**
     * Set on every tab switch, so SuccessCallBack notifies whichever tab is showing when the reply
     * arrives, not necessarily the one that asked.
     */
    public Fragment currentFragment;
    /**
     * Tab number from the latest fetchFreeVideos call; each call overwrites it.
     */
    public int emptyTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class);
        apiRequester = new ApiRequester(this, this);
        // Each click builds a fresh fragment, so a tab's state is not kept across switches.
        findViewById(R.id.liveTabTV).setOnClickListener(v -> showTab(new LiveClasses()));
        findViewById(R.id.upcomingTabTV).setOnClickListener(v -> showTab(new Upcoming()));
        findViewById(R.id.completedTabTV).setOnClickListener(v -> showTab(new Completed()));
        showTab(new LiveClasses());
    }

    public void showTab(Fragment fragment) {
        currentFragment = fragment;
        // Replaces without a back stack, so Back leaves the activity instead of stepping through
        // earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.liveClassContainer, fragment).commit();
    }

    /** A tab (1 live, 2 upcoming, 3 completed) has no classes and no free videos yet. */
    public void onTabEmpty(int tab) {
        fetchFreeVideos(tab);
    }

    public void fetchFreeVideos(int tab) {
        emptyTab = tab;
        apiRequester.request(LIVE_VIDEOS, "", false, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // url and data are ignored; the body is always page "1", type "3", turned into JSON by
        // Gson and AES-encrypted.
        EncryptionData body = new EncryptionData();
        body.setPage("1");
        body.setType("3");
        return api.getLiveVideos(AES.encrypt(new Gson().toJson(body)));
    }

    /** The free videos come as the data list of get_live_videos for type "3"; the empty tab shows them. */
    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        JSONArray list = response.optJSONArray("data");
        // optString gives "" for a missing status and the check is case-sensitive, so only "true"
        // passes; a missing or non-array data also stops here and leaves freeVideos unchanged.
        if (!response.optString("status").equals("true") || list == null) {
            return;
        }
        freeVideos.clear();
        for (int i = 0; i < list.length(); i++) {
            freeVideos.add(new Gson().fromJson(list.get(i).toString(), FreeVideos.class));
        }
        if (currentFragment instanceof LiveClasses) {
            ((LiveClasses) currentFragment).updateFreeVideoList();
        } else if (currentFragment instanceof Upcoming) {
            ((Upcoming) currentFragment).showFreeVideos();
        } else if (currentFragment instanceof Completed) {
            ((Completed) currentFragment).updateFreeVideoList();
        }
    }

    /**
     * Failures are dropped, so freeVideos and the shown tab stay as they were.
     */
    @Override
    public void ErrorCallBack(String error, String url, String data) {
    }
}
