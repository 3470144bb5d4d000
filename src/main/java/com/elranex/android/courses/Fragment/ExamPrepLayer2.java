/*
 * Requests the master data for the chosen subject or topic when the view is created, then lists
 * the returned entries as rows that open through CourseItemOpener. The course comes from
 * Constants.courseDetail and the parent id from SingleStudy's static field. Both are read only
 * when the request is built. The subject, topic id and tile context come from the arguments.
 * Requests run through MainFragment's callApi, getAPIB, SuccessCallBack and ErrorCallBack. Failed
 * statuses, empty lists and network errors all end in the same error text.
 */
package com.elranex.android.courses.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Model.Video;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.Constants;
import com.google.gson.Gson;
import com.moengage.core.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.core.sdk.AccountService;
import app.core.sdk.SdkInstanceManager;
import app.ids.DataModelApi;
import app.privacy.SdkInstance;
import retrofit2.Call;

/**
 * The last level of the exam-prep drill-down: the content of one subject or topic, loaded from the
 * server, each item opening by its file type.
 */
public class ExamPrepLayer2 extends MainFragment {
    /**
     * Static, so every instance shares it; each successful response replaces it with the entries
     * parsed as Video, at the same indices as studyList.
     */
    public static ArrayList<Video> videoList = new ArrayList<>();
    public Activity hostActivity;
    public CourseDetail courseResponse;
    public CourseDetail singleStudy;
    public Lists selectedSubject;
    public Lists selectedTopic;
    public ArrayList<Lists> studyList = new ArrayList<>();
    public boolean isCombo;
    public String contentType = "", tileId = "", tileType = "", revertApi = "", topicId = "", rewardUrl = "";
    public LinearLayout itemsLayout;
    public TextView errorText;
    public CourseItemOpener opener;
    public String searchText = "";
    public Properties eventParams = new Properties();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        courseResponse = (CourseDetail) Constants.courseDetail;
        // singleStudy and courseResponse refer to the same CourseDetail object.
        singleStudy = courseResponse;
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        selectedSubject = (Lists) args.getSerializable("list");
        // selectedTopic starts as the same entry as selectedSubject.
        selectedTopic = selectedSubject;
        isCombo = args.getBoolean("is_combo", false);
        contentType = args.getString("content_type", "");
        tileId = args.getString("tile_id", "");
        tileType = args.getString("tile_type", "");
        revertApi = args.getString("revert_api", "");
        if (selectedSubject != null && selectedSubject.getPayload() != null) {
            // topicId stays empty when no entry or payload was passed, and is sent empty in the
            // request.
            topicId = selectedSubject.getPayload().getTopic_id();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_prep, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemsLayout = view.findViewById(R.id.itemsLL);
        errorText = view.findViewById(R.id.errorTV);
        view.findViewById(R.id.reportTV).setOnClickListener(new clicks.FunctionClickListener(new app.ui.actions.ActionFunction2(this, 10)));
        view.findViewById(R.id.addNotesTV).setOnClickListener(new app.clicks.ClickDispatcher(this, 8));
        view.findViewById(R.id.youtubeTV).setOnClickListener(new app.coupon.ClickHandler(this, 9));
        view.findViewById(R.id.googleTV).setOnClickListener(new app.listeners3.ClickDispatcher2(this, 9));
        opener = new CourseItemOpener(hostActivity, courseResponse);
        opener.isCombo = isCombo;
        opener.contentType = contentType;
        opener.tileId = tileId;
        opener.tileType = tileType;
        opener.revertApi = revertApi;
        // The only request this screen makes; getAPIB below builds its encrypted body.
        callApi("https://api.example/index.php/data_model/course/get_master_data", "", true, false, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        // Needs Constants.courseDetail to hold a loaded course, since its id goes into the
        // request.
        encryptionData.setCourse_id(courseResponse.getData().getCourseDetail().getId());
        // Read from SingleStudy's static field, which the course screen sets in onCreate and
        // onResume, so it holds the parent of the course screen last created or resumed.
        encryptionData.setParent_id(SingleStudy.parentCourseId);
        encryptionData.setTile_id(tileId);
        encryptionData.setType(tileType);
        encryptionData.setRevert_api(revertApi);
        // Layer "3" of the same endpoint that the course screen calls with layer "1".
        encryptionData.setLayer("3");
        encryptionData.setPage("1");
        // The subject id falls back to an empty string when no entry or payload was passed.
        encryptionData.setSubject_id(selectedSubject != null && selectedSubject.getPayload() != null ? selectedSubject.getPayload().getSubject_id() : "");
        encryptionData.setTopic_id(topicId);
        // The fields are serialized to JSON with Gson and AES-encrypted before going to
        // getMasterData.
        return api.getMasterData(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // Any status other than the string "true", including a missing one, shows the message and
        // passes the auth code to RetrofitResponse.handleError.
        if (!response.optString("status").equals("true")) {
            showError(response.optString("message"));
            RetrofitResponse.handleError(hostActivity, response.optString("auth_code"), response.optString("message"), false);
            return;
        }
        Gson gson = new Gson();
        // A missing "data" object throws JSONException; a missing "list" leaves list null, so the
        // loop below adds nothing.
        JSONArray list = response.getJSONObject("data").optJSONArray("list");
        studyList = new ArrayList<>();
        videoList = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each entry is parsed twice, into Lists for the rows and into Video for videoList, so
            // index i matches in both lists.
            studyList.add(gson.fromJson(list.get(i).toString(), Lists.class));
            videoList.add(gson.fromJson(list.get(i).toString(), Video.class));
        }
        // An empty list shows the server's message but still clears the rows below.
        if (studyList.isEmpty()) {
            showError(response.optString("message"));
        }
        // Old rows are removed so that a repeated response does not add a second copy.
        itemsLayout.removeAllViews();
        for (Lists item : studyList) {
            TextView row = new TextView(hostActivity);
            row.setPadding(24, 24, 24, 24);
            row.setText(item.getTitle());
            row.setOnClickListener(v -> opener.open(item));
            itemsLayout.addView(row);
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        showError(error);
    }

    /** Sends eventName with params to the analytics SDK, once its default instance exists. */
    public void trackEvent(Properties params, String eventName) {
        SdkInstance sdkInstance = SdkInstanceManager.defaultInstance;
        if (sdkInstance != null) {
            AccountService.getController(sdkInstance).trackEvent(hostActivity, eventName, params);
        }
    }

    /**
     * Only the error text changes; rows already shown stay as they are.
     */
    public void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }
}
