/*
 * The final step of building a test. It reads the chosen courses and language from the arguments,
 * and asks gen_get_que_count how many questions each level has for those courses. On Next it sends
 * gen_get_questions with the count and the level label. Both requests go through getAPIB and
 * SuccessCallBack, told apart by the URL's ending. A successful question response is saved in
 * preferences under "test_series", and TestCreateActivity opens in place of this screen.
 */
package com.elranex.android.CreateTest.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.elranex.android.CreateTest.Activity.TestCreateActivity;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.Courselist;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;

import org.json.JSONObject;

import java.util.ArrayList;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import app.ui.actions.ActionFunction;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * Step three of creating a test: level (Low, Medium, High, each with its available count from
 * gen_get_que_count) and the number of questions; gen_get_questions then starts the test.
 */
public class CreateTestFragmentThree extends Fragment implements ApiRequester.ResponseCallback {
    public Activity activityContext;
    public ArrayList<Courselist> courses = new ArrayList<>();
    public String language = "1";
    public String questionCount = "";
    public EditText questionCountInput;
    public TextView testTypeView;
    public LevelCounts levelCounts = new LevelCounts();
    public BottomSheetDialog loaderDialog;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_test, container, false);
        activityContext = getActivity();
        if (getArguments() != null) {
            if (getArguments().getSerializable("create_course_data") != null)
                courses = (ArrayList<Courselist>) getArguments().getSerializable("create_course_data");
            // Lang defaults to "1" and is later parsed with Integer.parseInt, so it must hold
            // digits.
            language = getArguments().getString("Lang", "1");
        }
        view.findViewById(R.id.languageText).setVisibility(View.GONE);
        view.findViewById(R.id.courseRecycler).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.selectedCountText)).setText(courses.size() + " Courses Selected");
        view.findViewById(R.id.closeBtn).setOnClickListener(v -> activityContext.finish());
        questionCountInput = view.findViewById(R.id.questionCountInput);
        testTypeView = view.findViewById(R.id.testTypeText);
        String[] levels = {"Low", "Medium", "High"};
        testTypeView.setOnClickListener(v -> {
            int next = 0;
            // Finds the current label and moves one on, wrapping: "Low" gives "Medium" and "High"
            // gives "Low". A label that matches none, such as the layout's starting text, leaves
            // next at 0 and shows "Low".
            for (int i = 0; i < levels.length; i++) {
                if (levels[i].equals(testTypeView.getText().toString())) next = (i + 1) % levels.length;
            }
            testTypeView.setText(levels[next]);
        });
        view.findViewById(R.id.nextBtn).setOnClickListener(new FunctionClickListener(new ActionFunction(this, 2)));
        callApi("https://api.example/index.php/data_model/test/gen_get_que_count", "", true, false, false);
        return view;
    }

    public void callApi(String url, String data, boolean showLoader, boolean cache, boolean fresh) {
        // Only url, data, showLoader and cache reach ApiRequester, with this fragment as the
        // callback.
        new ApiRequester(this, activityContext).request(url, data, showLoader, cache);
    }

    /**
     * Comma-joins the course ids in list order: ids 4 and 11 give "4,11", and no courses give an
     * empty string.
     */
    public String courseIds() {
        StringBuilder ids = new StringBuilder();
        for (Courselist course : courses) {
            ids.append(ids.length() == 0 ? "" : ",").append(course.getId());
        }
        return ids.toString();
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setCourse_ids(courseIds());
        // Both requests carry the course ids; the question request also sends the count and the
        // level label as shown, such as "Medium".
        if (url.endsWith("gen_get_que_count")) {
            return api.getQuestionCount(AES.encrypt(new Gson().toJson(encryptionData)));
        }
        encryptionData.setCount(questionCount);
        encryptionData.setTest_type(testTypeView.getText().toString());
        return api.getGeneratedQuestions(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // The loader is closed before the status check so it does not stay up after a failed
        // reply.
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        if (!response.optString("status").equals("true")) {
            Toast.makeText(activityContext, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (url.endsWith("gen_get_que_count")) {
            // A key missing from data keeps its "0" default, because Gson builds LevelCounts
            // through its no-argument constructor.
            levelCounts = new Gson().fromJson(response.optJSONObject("data").toString(), LevelCounts.class);
            return;
        }
        // The whole response, not only its data, is saved under "test_series".
        PrefsManager.getInstance().saveString("test_series", response.toString());
        Intent intent = new Intent(activityContext, TestCreateActivity.class);
        intent.putExtra("testseriesid", "");
        intent.putExtra("testseriesname", "Create Test");
        intent.putExtra("Lang", Integer.parseInt(language));
        Helper.openActivity(intent, activityContext);
        // finish() closes the creating activity, so Back from the test skips the creation steps.
        activityContext.finish();
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        Toast.makeText(activityContext, error, Toast.LENGTH_SHORT).show();
    }

    /** How many questions each level has for the chosen courses. */
    public static class LevelCounts {
        /**
         * Counts are strings as the server sends them, and each reads "0" until a response fills
         * it.
         */
        private String easy = "0";
        private String medium = "0";
        private String hard = "0";

        public String getEasy() {
            return easy;
        }

        public String getMedium() {
            return medium;
        }

        public String getHard() {
            return hard;
        }
    }
}
