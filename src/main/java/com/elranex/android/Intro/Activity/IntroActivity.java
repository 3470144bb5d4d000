/*
 * onCreate sets up the slide pager, its three buttons and the language fragment, then requests
 * master data. The reply fills the main category list and keeps the full category array. Tapping a
 * main category stores its id in mainCat and shows only the rows whose parent_id matches; tapping
 * one of those sends an update carrying both ids. When that update succeeds, the choice is saved
 * into the stored user as its only preference and openHome starts home. Both requests go through
 * getAPIB and SuccessCallBack, which tell them apart by URL.
 */
package com.elranex.android.Intro.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.Intro.Adaoter.MainCatAdapter;
import com.elranex.android.Intro.Adaoter.SubCatAdapter;
import com.elranex.android.Intro.Fragment.LanguageFragment;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.pojo.Userinfo.Preference;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import adapters.SloganPagerAdapter;
import app.click.SwitchClickListener;
import app.listeners4.ClickDispatcher;
import app.listeners4.ViewClickListener;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import retrofit2.Call;

/**
 * The welcome pages a newly signed-in user sees before home: Next moves through them, Skip and Get
 * started go on to home with the extras the login carried. Below them the user picks the app
 * language and an exam category (a main category, then one of its sub categories); the pick is
 * sent as the user's preference and home opens on it.
 */
public class IntroActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    /**
     * These URLs also serve as request keys: getAPIB and SuccessCallBack compare against them to
     * tell which request is running.
     */
    public static final String MASTER_DATA = "https://api.example/index.php/data_model/course/get_master_data";
    public static final String UPDATE_PREFERENCE = "https://api.example/index.php/data_model/users/update_preference";
    /**
     * Its length bounds Next: with three pages, pressing Next on the last one (index 2) opens
     * home.
     */
    public final String[] pages = {
            "Courses for every exam",
            "Live classes, videos and notes",
            "Tests to evaluate your preparation"
    };
    public ViewPager introPager;
    public RecyclerView mainCatRV, subCatRV;
    public ApiRequester apiRequester;
    /**
     * Null until master data arrives. categories() returns an empty list for null, so a main pick
     * made before then shows no sub categories.
     */
    public JSONArray allCategories;
    /**
     * Set by a main pick, sent as main_cat together with the sub category id, then saved in the
     * preference. It stays empty until the user picks.
     */
    public String mainCat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(this);
        setContentView(R.layout.activity_intro);
        introPager = findViewById(R.id.introPager);
        introPager.setAdapter(new SloganPagerAdapter(pages));
        findViewById(R.id.introNext).setOnClickListener(new ClickDispatcher(this, 2));
        findViewById(R.id.introSkip).setOnClickListener(new SwitchClickListener(this, 5));
        findViewById(R.id.introStart).setOnClickListener(new ViewClickListener(this, 1));
        getSupportFragmentManager().beginTransaction().replace(R.id.introLanguage, new LanguageFragment()).commit();
        mainCatRV = findViewById(R.id.introMainCatRV);
        mainCatRV.setLayoutManager(new LinearLayoutManager(this));
        subCatRV = findViewById(R.id.introSubCatRV);
        subCatRV.setLayoutManager(new LinearLayoutManager(this));
        apiRequester = new ApiRequester(this, this);
        apiRequester.request(MASTER_DATA, "", true, false);
    }

    /** A main category shows its sub categories; a sub category is sent as the preference. */
    public void onCategoryPicked(MainCatAdapter adapter, int position) {
        if (adapter instanceof SubCatAdapter) {
            // The sub category id travels as the request data; getAPIB puts it in sub_cat, and
            // SuccessCallBack saves it.
            apiRequester.request(UPDATE_PREFERENCE, adapter.items.get(position).getId(), true, false);
        } else {
            mainCat = adapter.items.get(position).getId();
            // Sub rows come from all_cat, filtered by the chosen parent and titled from their name
            // key.
            subCatRV.setAdapter(new SubCatAdapter(this, categories(allCategories, "name", mainCat)));
        }
    }

    /** The rows (id and title) of master data categories, those under parentId only when it is given. */
    public ArrayList<Lists> categories(JSONArray array, String titleKey, String parentId) {
        ArrayList<Lists> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // A null parent keeps every row. Otherwise ids are compared as text, e.g. parent "12"
            // keeps rows whose parent_id is "12", and a missing parent_id reads as an empty
            // string.
            if (parentId == null || parentId.equals(item.optString("parent_id"))) {
                // Builds a small JSON object and has Gson turn it into a Lists. JSONObject.quote
                // escapes both values, e.g. id 7 and title Maths give {"id":"7","title":"Maths"}.
                items.add(new Gson().fromJson("{\"id\":" + JSONObject.quote(item.optString("id")) + ",\"title\":" + JSONObject.quote(item.optString(titleKey)) + "}", Lists.class));
            }
        }
        return items;
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        JSONObject body = new JSONObject();
        try {
            // Every body carries the user id. Only the preference update adds the two category
            // ids, and any other URL gets the master data call.
            body.put("user_id", MakeMyExam.userId);
            if (url.equals(UPDATE_PREFERENCE)) {
                body.put("main_cat", mainCat).put("sub_cat", data);
                return api.updatePreference(AES.encrypt(body.toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.getMasterData(AES.encrypt(body.toString()));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // Acts only on a status equal to the string "true"; any other status leaves the screen as
        // it is.
        if (!response.optString("status").equals("true")) {
            return;
        }
        if (url.equals(MASTER_DATA)) {
            allCategories = response.getJSONObject("data").optJSONArray("all_cat");
            // Main rows take every master_cat entry with no parent filter, and read their title
            // from the cat key.
            mainCatRV.setAdapter(new MainCatAdapter(this, categories(response.getJSONObject("data").optJSONArray("master_cat"), "cat", null)));
        } else {
            // home selects its category from the user's first preference
            Data user = PrefsManager.getInstance().getUser();
            Preference preference = new Preference();
            preference.setMain_cat(mainCat);
            preference.setSub_cat(data);
            // Replaces any earlier preferences with this single choice.
            user.setPreferences(Collections.singletonList(preference));
            PrefsManager.getInstance().saveUser(user);
            openHome();
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
    }

    /** Get started. */
    public static void lambda_onCreate_7(IntroActivity activity, View view) {
        activity.openHome();
    }

    /** Next: the following page, or home after the last. */
    public static void onViewClicked(IntroActivity activity, View view) {
        // Worked example: from page 1, next is 2, still below 3, so the pager moves on; from page
        // 2, next is 3 and home opens.
        int next = activity.introPager.getCurrentItem() + 1;
        if (next < activity.pages.length) {
            activity.introPager.setCurrentItem(next, true);
        } else {
            activity.openHome();
        }
    }

    /** Skip. */
    public static void handleClick(IntroActivity activity, View view) {
        activity.openHome();
    }

    public void openHome() {
        Intent intent = new Intent().setClassName(this, "com.elranex.android.home.Activity.HomeActivity");
        // Clearing the task keeps the intro screens out of the back stack, and finish ends this
        // screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Copies every extra of the intent that started this screen, when there are any.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
