/*
 * onCreate reads testId, courseId and test_name from the Intent and sets up two RecyclerViews over
 * topTenList and questionList. It then posts an AES-encrypted JSON body with the user, test and
 * course ids through getTestResult, and QrResultCallback receives the reply. The fields are public
 * so that code handed this activity can read and change them. That code includes QrResultCallback,
 * the summary click action and the static showReport. showReport must therefore run only after
 * onCreate has built binding and questionAdapter.
 */
package com.elranex.android.qr_scan.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.testmodule.model.Questions2;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;
import com.elranex.android.testmodule.model.TopTenList;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ids.DataModelApi;
import app.qrscan.QrResultCallback;
import app.qrtest.adapter.AnswerStateAdapter;
import app.qrtest.adapter.TopRankAdapter;
import app.ui.actions.ViewActionFunction;
import clicks.FunctionClickListener;
import databinding.QrResultBinding;

/**
 * The result of an OMR test (get_test_result through QrResultCallback): marks and rank, the
 * correct / incorrect / not attempted counts under an expandable summary, the top ranks and each
 * question's marked bubbles.
 */
public class QRResultActivity extends AppCompatActivity implements View.OnClickListener {
    public Activity context;
    public QrResultBinding binding;
    public ArrayList<TopTenList> topTenList = new ArrayList<>();
    public TopRankAdapter topTenAdapter;
    public ArrayList<Questions2> questionList = new ArrayList<>();
    public AnswerStateAdapter questionAdapter;
    public int expandState;
    /**
     * Public so code that is handed this activity can reach these views without another lookup.
     */
    public View detailsLayout;
    public ImageView arrowIcon;
    public String testId = "";
    public String courseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout is inflated with no parent, and binding wraps the result. binding.root then
        // becomes the content, and binding must exist before any later step or callback touches
        // it.
        binding = new QrResultBinding(LayoutInflater.from(this).inflate(R.layout.activity_qr_result, null, false));
        setContentView(binding.root);
        Helper.setupActivity(this);
        // getStringExtra returns null when an extra is missing, which replaces the "" default.
        // JSONObject.put with a null value then drops that key from the request body.
        testId = getIntent().getStringExtra("testId");
        courseId = getIntent().getStringExtra("courseId");
        // A missing test_name shows as empty text until showReport may replace it.
        binding.tvTestName.setText(getIntent().getStringExtra("test_name"));
        detailsLayout = findViewById(R.id.detailsLayout);
        arrowIcon = findViewById(R.id.arrowIcon);
        // Taps on the summary row go to ViewActionFunction with this activity and code 13, not to
        // onClick below.
        findViewById(R.id.summaryLayout).setOnClickListener(new FunctionClickListener(new ViewActionFunction(this, 13)));
        findViewById(R.id.backimag).setOnClickListener(this);

        // Both adapters are built over still-empty lists before the request goes out, so the
        // screen starts empty until the callback fills them.
        topTenAdapter = new TopRankAdapter(this, topTenList);
        binding.topRankRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.topRankRecycler.setAdapter(topTenAdapter);
        questionAdapter = new AnswerStateAdapter(this, questionList, "0");
        binding.answerRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.answerRecycler.setAdapter(questionAdapter);

        JSONObject body = new JSONObject();
        // Only string values are put here. If a JSONException did occur, the partly filled body
        // would still be sent below.
        try {
            body.put("user_id", MakeMyExam.userId).put("test_id", testId).put("course_id", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing in this class hides the progress dialog again.
        Helper.showProgressDialog(this);
        // enqueue returns at once. QrResultCallback runs later, possibly after the user has left
        // this screen.
        MakeMyExam.getApiClient().create(DataModelApi.class).getTestResult(AES.encrypt(body.toString())).enqueue(new QrResultCallback(this));
    }

    /**
     * Shows the test's name and hides the fifth bubble when the sheet has four options.
     */
    public static void showReport(QRResultActivity activity, ResultTestSeries_Report report) {
        // With no series name in the report, the name from the test_name extra stays.
        // report.getData() must not be null.
        if (report.getData().getTest_series_name() != null) {
            activity.binding.tvTestName.setText(report.getData().getTest_series_name());
        }
        // An omr_options of "4" sets the flag to "1". "5", null or any other value sets it to "0",
        // because "4".equals accepts null. There is no notify call here, so rows already drawn are
        // not refreshed by this method.
        activity.questionAdapter.hideOption5Flag = "4".equals(report.getData().getOmr_options()) ? "1" : "0";
    }

    @Override
    public void onClick(View view) {
        // Only backimag is registered with this listener. The summary row has its own click
        // listener.
        if (view.getId() == R.id.backimag) {
            onBackPressed();
        }
    }
}
