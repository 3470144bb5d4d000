/*
 * Loads one course's detail when the view is created, shows its title, price and overview, and
 * builds a row for each tile. Tapping a tile of type fbt shows the fbt panel. Tapping any other
 * tile fetches that tile's items through get_master_data and hands them to CourseListAdapter2.
 * Every request goes through MainFragment's callApi. getAPIB and SuccessCallBack both switch on
 * the URL string, so each endpoint's request and its response handling stay paired only by the
 * same literal. The screen also publishes a static parent course id that ExamPrepLayer2 reads. A
 * state and city picker is filled from get_states and get_cities and read through the menu
 * listener.
 */
package com.elranex.android.courses.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.COURSEDETAIL.CourseDetailData;
import com.elranex.android.Model.COURSEDETAIL.TilesItem;
import com.elranex.android.Model.fbt.Product;
import com.elranex.android.Model.Courses.Course;
import com.elranex.android.Model.Courses.ExamPrepItem;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Model.Overview.OverviewData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCities;
import com.elranex.android.pojo.Userinfo.StatesCities.StatesCitiesData;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.ui.OverviewAdapter;
import app.courses.click.CourseListAdapter2;
import app.dispatch2.ListDialogBuilder;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * The course screen: the course detail with its tiles, the content of the selected tile, and the
 * buy bar for a course not bought yet.
 */
public class SingleStudy extends MainFragment implements ListDialogBuilder.OnMenuItemClickListener {
    // Id of the combo course this course is opened from; empty when it is opened on its own.
    public static String parentCourseId = "";
    public static String userName = "";
    // This screen's own parent course id, kept apart from the shared static above.
    private String parentId = "";

    public Activity hostActivity;
    public String courseId = "", courseName = "";
    public boolean isCombo = false;
    public CourseDetail courseResponse;
    public CourseDetailData courseDetail;
    public OverviewData overview;
    public RecyclerView headerRecycler, itemsRecycler;
    /**
     * Set by selectTile before the get_master_data request, whose body reads this tile's id and
     * type.
     */
    public TilesItem selectedTile;
    public ArrayList<Lists> tileItems = new ArrayList<>();
    public CourseItemOpener opener;
    public Activity parentActivity;
    /**
     * Holds the latest states or cities response; onMenuItemClick matches item titles against it.
     */
    public StatesCities statesCities;
    public String selectionType = "", stateId = "", cityId = "";
    public TextView stateView;
    public View anchorView;

    public TextView titleText, errorText, priceText, buyNowText;
    public LinearLayout tilesLayout, itemsLayout, fbtLayout;
    public RelativeLayout buttonLayout;
    // The demo video dialog and its player; closing the dialog releases the player.
    public Dialog videoDialog;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public CheckBox addOnCheckBox;
    public ArrayList<Product> addOnList = new ArrayList<>();

    /**
     * Passes extras straight through as arguments; onCreate reads course_id_main, course_name,
     * is_combo and course_parent_id from them.
     */
    public static SingleStudy newInstance(Bundle extras) {
        SingleStudy fragment = new SingleStudy();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        parentActivity = hostActivity;
        Bundle args = getArguments();
        // Without arguments every field keeps its empty default and the static parentCourseId
        // keeps its old value.
        if (args != null) {
            courseId = args.getString("course_id_main", "");
            courseName = args.getString("course_name", "");
            isCombo = args.getBoolean("is_combo", false);
            parentId = args.getString("course_parent_id", "");
            // Published to the static field so that ExamPrepLayer2 builds its request with this
            // course's parent.
            parentCourseId = parentId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume, so this screen's parent becomes current after another course
        // screen has changed the static field.
        parentCourseId = parentId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_study, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.courseTitleTV);
        errorText = view.findViewById(R.id.errorTV);
        priceText = view.findViewById(R.id.priceTV);
        buyNowText = view.findViewById(R.id.buyNowBtn);
        buttonLayout = view.findViewById(R.id.buttonLow);
        tilesLayout = view.findViewById(R.id.tilesLL);
        itemsLayout = view.findViewById(R.id.itemsLL);
        fbtLayout = view.findViewById(R.id.fbtLL);
        headerRecycler = view.findViewById(R.id.overviewRV);
        stateView = view.findViewById(R.id.stateTV);
        anchorView = view.findViewById(R.id.cityTV);
        headerRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        itemsRecycler = view.findViewById(R.id.itemsRV);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        titleText.setText(courseName);
        // courseResponse stays null until the detail has loaded; the payment helper gets whatever
        // value is current at tap time.
        buyNowText.setOnClickListener(v -> Helper.openPayment(hostActivity, courseResponse));
        view.findViewById(R.id.shareTV).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.ViewActionFunction2(this, 10)));
        view.findViewById(R.id.notesInfoTV).setOnClickListener(new app.listeners4.ClickHandler(this, 10));
        view.findViewById(R.id.faqTV).setOnClickListener(v -> startActivity(new Intent(hostActivity, CourseActivity.class)
                .putExtra("frag_type", "faq").putExtra("Courses", new Course(courseId, courseName))));
        // Only this request starts when the view is created; tiles and their items follow from its
        // response.
        callApi("https://api.example/index.php/data_model/course_deprecated/get_course_detail", "", true, false, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        // Each case must match the URL literal passed to callApi and the one in SuccessCallBack.
        switch (url) {
            case "https://api.example/index.php/data_model/course_deprecated/get_course_detail":
                encryptionData.setCourse_id(courseId);
                encryptionData.setParent_id(parentId);
                return api.getCourseDetailDeprecated(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/course/get_master_data":
                encryptionData.setCourse_id(courseId);
                encryptionData.setParent_id(parentId);
                // selectedTile is set in selectTile just before this request is made.
                encryptionData.setTile_id(selectedTile.getId());
                encryptionData.setType(selectedTile.getType());
                // Layer "1" of the tile's content, where ExamPrepLayer2 asks for layer "3".
                encryptionData.setLayer("1");
                encryptionData.setPage("1");
                return api.getMasterData(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/master_hit/get_states":
                // The states request sets no fields, so an empty EncryptionData is serialized and
                // encrypted.
                return api.getStates(AES.encrypt(new Gson().toJson(encryptionData)));
            case "https://api.example/index.php/data_model/master_hit/get_cities":
                // Sends the state picked in onMenuItemClick.
                encryptionData.setState_id(stateId);
                return api.getCities(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        // A URL that matches no case returns null.
        return null;
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // For every endpoint, any status other than "true" shows the message and passes the auth
        // code on.
        if (!response.optString("status").equals("true")) {
            errorText.setText(response.optString("message"));
            errorText.setVisibility(View.VISIBLE);
            RetrofitResponse.handleError(hostActivity, response.optString("auth_code"), response.optString("message"), false);
            return;
        }
        Gson gson = new Gson();
        switch (url) {
            case "https://api.example/index.php/data_model/course_deprecated/get_course_detail":
                // The same JSON is parsed twice, once as CourseDetail for the detail and once as
                // OverviewData for the overview header.
                courseResponse = gson.fromJson(response.toString(), CourseDetail.class);
                courseDetail = courseResponse.getData().getCourseDetail();
                overview = gson.fromJson(response.toString(), OverviewData.class);
                showCourse();
                break;
            case "https://api.example/index.php/data_model/course/get_master_data":
                JSONArray list = response.getJSONObject("data").optJSONArray("list");
                tileItems = new ArrayList<>();
                // A missing list leaves tileItems empty, so showTileItems then sets an adapter
                // with no entries.
                for (int i = 0; list != null && i < list.length(); i++) {
                    tileItems.add(gson.fromJson(list.get(i).toString(), Lists.class));
                }
                showTileItems();
                break;
            case "https://api.example/index.php/data_model/master_hit/get_states":
            case "https://api.example/index.php/data_model/master_hit/get_cities":
                // States and cities share one model, so each response replaces the previous list.
                statesCities = gson.fromJson(response.toString(), StatesCities.class);
                break;
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        errorText.setText(error);
        errorText.setVisibility(View.VISIBLE);
    }

    /** selectionType "1" picks the state (and loads its cities), "2" the city; matched by name. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The first entry whose name equals the menu title wins, and the loop stops there; a
        // selectionType other than "1" or "2" matches but changes nothing.
        for (StatesCitiesData entry : statesCities.getData()) {
            if (item.getTitle().equals(entry.getName())) {
                if (selectionType.equals("1")) {
                    stateId = entry.getId();
                    stateView.setText(entry.getName());
                    ((TextView) anchorView).setText("");
                    cityId = "";
                    // Stays cleared until the get_cities response replaces it with the new state's
                    // cities.
                    statesCities = null;
                    callApi("https://api.example/index.php/data_model/master_hit/get_cities", "", true, false, false);
                } else if (selectionType.equals("2")) {
                    cityId = entry.getId();
                    ((TextView) anchorView).setText(entry.getName());
                }
                break;
            }
        }
        // Returns false in every case.
        return false;
    }

    /**
     * Only meaningful after get_course_detail has succeeded; before that courseResponse is null.
     */
    public com.elranex.android.Model.COURSEDETAIL.Data getData() {
        return courseResponse.getData();
    }

    public void showCourse() {
        titleText.setText(courseDetail.getTitle());
        errorText.setVisibility(View.GONE);
        // An isPurchased of "1", in any letter case, hides the buy bar. Otherwise the price text
        // is the rs string, a space, the MRP and "/-", so an MRP of 499 ends in "499/-".
        if ("1".equalsIgnoreCase(courseDetail.getIsPurchased())) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            priceText.setText(getString(R.string.rs) + " " + courseDetail.getMrp() + "/-");
        }
        // The overview header is set only when at least one of the two descriptions is present.
        if (overview.getData() != null && (overview.getData().getDescription() != null || overview.getData().getDescription2() != null)) {
            // The language toggles show unless the overview's visibility is "1" or "2".
            boolean englishVisible = !"1".equalsIgnoreCase(overview.getData().getVisibility())
                    && !"2".equalsIgnoreCase(overview.getData().getVisibility());
            headerRecycler.setAdapter(new OverviewAdapter(hostActivity, courseDetail, overview, headerRecycler, false, englishVisible));
        }
        tilesLayout.removeAllViews();
        List<TilesItem> tiles = courseResponse.getData().getTiles();
        // A null tile list leaves the tiles area empty.
        for (int i = 0; tiles != null && i < tiles.size(); i++) {
            TilesItem tile = tiles.get(i);
            TextView tileView = newRow();
            tileView.setText(tile.getTitle());
            // The loop index is copied into a local so the lambda can capture it.
            int position = i;
            tileView.setOnClickListener(v -> selectTile(tiles, tile, position));
            tilesLayout.addView(tileView);
        }
    }

    /** Shows the content of the chosen tile. */
    public void selectTile(List<TilesItem> tiles, TilesItem tile, int position) {
        selectedTile = tile;
        // Matched ignoring case, so "FBT" also opens the panel; no request is made for this tile.
        if (tile.getType().equalsIgnoreCase("fbt")) {
            showFbt();
            return;
        }
        fbtLayout.setVisibility(View.GONE);
        // A new opener for each tile, so the tile id and type it carries are the ones
        // showTileItems copies to the adapter.
        opener = new CourseItemOpener(hostActivity, courseResponse);
        opener.isCombo = isCombo;
        opener.tileId = tile.getId();
        opener.tileType = tile.getType();
        callApi("https://api.example/index.php/data_model/course/get_master_data", "", true, false, false);
    }

    public void showFbt() {
        // The previous tile's content is cleared so it does not show under the fbt panel.
        itemsLayout.removeAllViews();
        itemsRecycler.setAdapter(null);
        fbtLayout.setVisibility(View.VISIBLE);
    }

    /** The tile's items, through CourseListAdapter2 (its test rows carry their attempt label). */
    public void showTileItems() {
        itemsLayout.removeAllViews();
        ExamPrepItem content = new ExamPrepItem();
        content.setList(tileItems);
        CourseListAdapter2 adapter = new CourseListAdapter2(hostActivity, content, courseResponse, this);
        // opener is set in selectTile before get_master_data is requested, and this method runs
        // only from that response.
        adapter.tileId = opener.tileId;
        adapter.tileType = opener.tileType;
        adapter.isCombo = isCombo;
        itemsRecycler.setAdapter(adapter);
    }

    public TextView newRow() {
        TextView row = new TextView(hostActivity);
        // setPadding takes pixels, so each row gets 24 px on every side.
        row.setPadding(24, 24, 24, 24);
        return row;
    }

    /** A locked item of a course not bought yet: offers to buy the course. */
    public void try_it_now() {
        // The cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(hostActivity)
                .setMessage(R.string.buy_course_to_unlock)
                .setPositiveButton(R.string.buy_now, (dialog, which) -> Helper.openPayment(hostActivity, courseResponse))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
