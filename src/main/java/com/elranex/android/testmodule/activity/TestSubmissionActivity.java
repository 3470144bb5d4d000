/*
 * Shows the screen that follows a test submission. It takes the test name, result date, ids and
 * routing flags from the launching intent, shows when the result will be declared, and can show a
 * five-level rating panel whose chips are rebuilt by showFeedbackTags. Rating requests go through
 * ApiRequester with this activity as callback: getAPIB builds the encrypted body from the fields
 * rating, selectedTags, message, courseId and testId, so those fields must hold their final values
 * when the request is made. SuccessCallBack then thanks the user, picks the next screen from via
 * and isOMR, and closes this one.
 */
package com.elranex.android.testmodule.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.ui.actions.ActionFunction;
import app.ui.actions.ActionFunction2;
import actions.DismissDialogAction;
import app.ui.actions.SecondaryActionTask;
import app.ui.actions.ViewActionFunction2;
import databinding.TestSubmissionBinding;
import app.listeners3.ClickDispatcher2;
import app.listeners4.ClickHandler;
import app.ids.ApiRequester;
import app.ids.DataModelApi;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.qr_scan.activities.QRResultActivity;
import com.elranex.android.rating.models.Tag;

import clicks.FunctionClickListener;

import retrofit2.Call;

import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestSubmissionActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    /**
     * Starting index of the chip-building loop in showFeedbackTags.
     */
    public static final int START_INDEX = 0;
    /**
     * Created in onCreate with this activity as both context and response callback, so getAPIB and
     * the callbacks below are invoked through it.
     */
    public ApiRequester presenter;
    public Button backButton;
    /**
     * Read from the intent only when via is non-empty; otherwise it stays "" and is still
     * forwarded to the TestBase result screen.
     */
    public String firstAttempt = "";
    public String courseId = "";
    public String via = "";
    /**
     * Same rule as firstAttempt; forwarded as "show_leader" to both result screens.
     */
    public String showLeader = "";
    public TextView feedbackText;
    public TestSubmissionBinding binding;
    public Context context;
    /**
     * Seconds since the epoch as a string; null, "", "0" and "1" all mean no declaration time is
     * shown.
     */
    public String resultDate;
    public TextView resultText;
    /**
     * Empty means no rating was chosen, and then no thank-you toast is shown. "5" picks the
     * liked-it wording here and in showFeedbackTags.
     */
    public String rating = "";
    /**
     * Replaced by a new list on each showFeedbackTags call.
     */
    public List<Tag> tags = new ArrayList();
    /**
     * Sent unchanged as the tags value of the rating body.
     */
    public String selectedTags = "";
    public String message = "";
    public String testId = "";
    /**
     * Compared case-insensitively with "yes", which also gives false when the extra is absent and
     * this is null.
     */
    public String isOMR = "";
    /**
     * Never null after onCreate; only "0" shows the new feedback panel.
     */
    public String feedbackVisible = "";
    public TextView testNameText;
    /**
     * Holds the most recently created chip; each loop pass in showFeedbackTags overwrites it.
     */
    public Chip chip;

    /**
     * The rating endpoint and every other url end in the same empty branch, so a failed request
     * leaves the screen unchanged and shows nothing.
     */
    @Override
    public void ErrorCallBack(String error, String url, String data) {
        switch (url) {
            case "https://api.example/index.php/data_model/course/test_rating":
            default:
        }
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean isCache) throws JSONException {
        // Dispatch is on url, which must be the rating endpoint for the rating branch to run.
        switch (url) {
            case "https://api.example/index.php/data_model/course/test_rating":
                // Any exception thrown here, such as a missing "status" or "message" key, is
                // caught, so the screen stays open with no toast.
                try {
                    // "status" is read as a string and compared case-insensitively with "true"; a
                    // boolean true in the JSON also reads back as "true".
                    if (response.getString("status").equalsIgnoreCase("true")) {
                        String jsonResult = response.toString();
                        // Ratings "1" to "4" all get the "help us improve" message; only "5" gets
                        // the liked-it message.
                        if (!rating.isEmpty()) {
                            if (rating.equalsIgnoreCase("5")) {
                                Helper.showToast(TestSubmissionActivity.this, "Thank you for submitting your feedback. We are glad that you liked the test paper", Toast.LENGTH_LONG);
                            } else {
                                if (!rating.equalsIgnoreCase("5")) {
                                    Helper.showToast(TestSubmissionActivity.this, "Thank you for submitting your feedback. This will help us to create a better test next time.", Toast.LENGTH_LONG);
                                }
                            }
                        }
                        // Only "TestBase" and "instnatOmr" open the result screen, each with its
                        // own set of extras, and both put the test id under "status". An OMR
                        // submission (isOMR "yes", no via) opens the QR result. Anything else just
                        // closes this screen.
                        if (via.equalsIgnoreCase("TestBase")) {
                            // The TestBase result screen receives first_attempt, while the
                            // instnatOmr one below receives quiz_id and quiz_name instead.
                            Intent intent = new Intent(TestSubmissionActivity.this, QuizActivity.class);
                            intent.putExtra("show_leader", showLeader);
                            intent.putExtra("frag_type", "resultscreen");
                            intent.putExtra("status", testId);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("name", testNameText.getText().toString());
                            intent.putExtra("first_attempt", firstAttempt);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        } else if (via.equalsIgnoreCase("instnatOmr")) {
                            Intent intent = new Intent(TestSubmissionActivity.this, QuizActivity.class);
                            intent.putExtra("show_leader", showLeader);
                            intent.putExtra("frag_type", "resultscreen");
                            intent.putExtra("status", testId);
                            intent.putExtra("name", testNameText.getText().toString());
                            intent.putExtra("quiz_id", testId);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("quiz_name", testNameText.getText().toString());
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        } else if ("yes".equalsIgnoreCase(isOMR)) {
                            Intent intent = new Intent(TestSubmissionActivity.this, QRResultActivity.class);
                            intent.putExtra("testId", testId);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("test_name", testNameText.getText().toString());
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        }
                        // Runs after every successful branch, including when via and isOMR match
                        // nothing and no new screen is opened.
                        finish();
                    } else {
                        // Server-side rejection keeps the screen open so the user can retry,
                        // showing the server's own message.
                        Helper.showToast(TestSubmissionActivity.this, response.getString("message"), Toast.LENGTH_LONG);
                    }
                } catch (Exception localE) {
                    localE.getLocalizedMessage();
                }
                break;
        }
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Stays null for any url other than the rating endpoint.
        Call<String> ratingCall = null;
        switch (url) {
            case "https://api.example/index.php/data_model/course/test_rating":
                EncryptionData ratingData = new EncryptionData();
                ratingData.setRating(rating);
                ratingData.setTags(selectedTags);
                ratingData.setMessage(message);
                ratingData.setCourse_id(courseId);
                ratingData.setTest_id(testId);
                // The body is the Gson JSON of EncryptionData passed through AES.encrypt, so the
                // server receives only the encrypted string.
                ratingCall = api.rateTest(AES.encrypt(new Gson().toJson(ratingData)));
                break;
        }
        return ratingCall;
    }

    // Finds a view of the inflated layout, failing like view binding does when it is missing.
    private static View requireView(View rootView, int id) {
        // Searches the descendants of rootView, which must already be inflated.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Themed wrapper used both to inflate the layout and later to create chips, so chips pick
        // up this theme; it is cleared in onDestroy.
        context = new ContextThemeWrapper(TestSubmissionActivity.this, R.style.ChipSTheme);
        // Inflated without a parent; the root is cast to RelativeLayout below, so the layout's
        // root must be one.
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.test_submittion_activity, null, false);
        // Each lookup throws if its id is absent, so the layout must contain every view listed
        // here before the screen can open.
        TextView thanksText = (TextView) requireView(rootView, R.id.Thanks);
        Button backBtn = (Button) requireView(rootView, R.id.backBtn);
        ImageView backImage = (ImageView) requireView(rootView, R.id.backimag);
        ChipGroup chipGroup = (ChipGroup) requireView(rootView, R.id.chip);
        LinearLayout cvrFeedback = (LinearLayout) requireView(rootView, R.id.cvrFeedback);
        ImageView excellentImg = (ImageView) requireView(rootView, R.id.excellentImg);
        TextView feedbackView = (TextView) requireView(rootView, R.id.feedback);
        ImageView goodImg = (ImageView) requireView(rootView, R.id.goodImg);
        RelativeLayout issueLayout = (RelativeLayout) requireView(rootView, R.id.issueLayout);
        TextView issueTitleTxt = (TextView) requireView(rootView, R.id.issueTitleTxt);
        RelativeLayout layput = (RelativeLayout) requireView(rootView, R.id.layput);
        ImageView needImprovementImg = (ImageView) requireView(rootView, R.id.needImprovementImg);
        RelativeLayout newFeedbackUI = (RelativeLayout) requireView(rootView, R.id.newFeedbackUI);
        EditText otherEdt = (EditText) requireView(rootView, R.id.otherEdt);
        TextView resultView = (TextView) requireView(rootView, R.id.result);
        ImageView satisfactoryImg = (ImageView) requireView(rootView, R.id.satisfactoryImg);
        TextView submitBtn = (TextView) requireView(rootView, R.id.submitBtn);
        AppCompatTextView testName = (AppCompatTextView) requireView(rootView, R.id.test_name);
        TextView testSubmit = (TextView) requireView(rootView, R.id.test_submit);
        ImageView thumb = (ImageView) requireView(rootView, R.id.thumb);
        Toolbar toolbar = (Toolbar) requireView(rootView, R.id.toolbar);
        View v1 = requireView(rootView, R.id.v1);
        ImageView veryGoodImg = (ImageView) requireView(rootView, R.id.veryGoodImg);
        TextView wevalue = (TextView) requireView(rootView, R.id.wevalue);
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        binding = new TestSubmissionBinding(rootLayout, thanksText, backBtn, backImage, chipGroup, cvrFeedback,
                excellentImg, feedbackView, goodImg, issueLayout, issueTitleTxt, layput, needImprovementImg,
                newFeedbackUI, otherEdt, resultView, satisfactoryImg, submitBtn, testName, testSubmit, thumb,
                toolbar, v1, veryGoodImg, wevalue);
        // Must precede the findViewById calls below, which search the activity's content view and
        // would return null before it is set.
        setContentView(rootLayout);
        Helper.setupActivity(this);
        presenter = new ApiRequester(this, this);
        resultText = findViewById(R.id.result);
        feedbackText = findViewById(R.id.feedback);

        ((ImageView) findViewById(R.id.backimag)).setOnClickListener(new ClickHandler(this, 19));
        backButton = findViewById(R.id.backBtn);
        testNameText = findViewById(R.id.test_name);


        // getExtras() must be non-null here. Plain getString returns null for a missing key, so
        // isOMR, courseId and testId may be null.
        resultDate = getIntent().getExtras().getString("result_date");
        testNameText.setText(getIntent().getExtras().getString("test_name"));
        isOMR = getIntent().getExtras().getString("isOMR");
        courseId = getIntent().getExtras().getString("courseId");
        testId = getIntent().getExtras().getString("testId");


        try {
            // A missing extra is turned into "" so the equalsIgnoreCase checks below can run
            // without a null check.
            feedbackVisible = getIntent().getExtras().getString("isFeedbackVisible");
            if (feedbackVisible == null) {
                feedbackVisible = "";
            }
        } catch (Exception e) {
            feedbackVisible = "";
            e.printStackTrace();
        }

        // Bundle.getString with a default returns "" for a missing key or a null value, so via is
        // never null.
        via = getIntent().getExtras().getString("via", "");


        if (via != null && !via.isEmpty()) {
            showLeader = getIntent().getExtras().getString("show_leader");
            firstAttempt = getIntent().getExtras().getString("first_attempt");

        }

        // "0" shows the new feedback panel; any other value, including "", hides it.
        if (feedbackVisible != null) {
            if (feedbackVisible.equalsIgnoreCase("0")) {
                if (binding.newFeedbackUI != null) {
                    binding.newFeedbackUI.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.newFeedbackUI != null) {
                    binding.newFeedbackUI.setVisibility(View.GONE);
                }
            }
        }


        feedbackText.setOnClickListener(new app.clicks2.ClickHandler(this, 24));
        // A numeric value such as "3600" is seconds and becomes 3600000 ms for Date. It is
        // formatted in 12-hour form with AM/PM; Long.parseLong needs digits only.
        if (resultDate != null && !resultDate.equalsIgnoreCase("") && !resultDate.equalsIgnoreCase("0") && !resultDate.equalsIgnoreCase("1")) {
            resultText.setText("Your Result will be declared on \n " + (new SimpleDateFormat("dd MMM yyyy hh:mm a")).format(new Date(Long.parseLong(resultDate) * 1000L)));
        } else {
            resultText.setText("Your Result is Getting Ready Please wait");
        }

        // Each rating image gets its own action object wrapped in FunctionClickListener; what each
        // tap does is defined in those action classes.
        binding.needImprovementImg.setOnClickListener(new FunctionClickListener(new ViewActionFunction2(this, 14)));
        binding.satisfactoryImg.setOnClickListener(new FunctionClickListener(new DismissDialogAction(this, 13)));
        binding.goodImg.setOnClickListener(new FunctionClickListener(new ActionFunction2(this, 13)));
        binding.veryGoodImg.setOnClickListener(new FunctionClickListener(new ActionFunction(this, 14)));
        binding.excellentImg.setOnClickListener(new FunctionClickListener(new SecondaryActionTask(this, 14)));

        // The back button and the back image each get their own handler object.
        backButton.setOnClickListener(new ClickDispatcher2(this, 20));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // showFeedbackTags builds chips from context, so it must not run after this.
        context = null;
    }

    /**
     * Resets all five rating images to their plain icons; does nothing until onCreate has set
     * binding.
     */
    public final void applyRatingIcons() {
        if (binding != null) {
            binding.needImprovementImg.setImageResource(R.mipmap.need_improvements_ic);
            binding.satisfactoryImg.setImageResource(R.mipmap.satisfactory_ic);
            binding.goodImg.setImageResource(R.mipmap.good_ic);
            binding.veryGoodImg.setImageResource(R.mipmap.very_good_ic);
            binding.excellentImg.setImageResource(R.mipmap.excellent_ic);
        }
    }

    /**
     * Example: "5" gives "What did you like the most?", "3" or "4" gives "What can be Improved?",
     * and any other value, including "1" or "2", gives "What Went Wrong?"; each case has four tags
     * with ids "1" to "4".
     */
    public final void showFeedbackTags(final String ratingValue) {
        binding.issueLayout.setVisibility(View.VISIBLE);
        binding.chip.setVisibility(View.VISIBLE);

        tags.clear();
        List<Tag> feedbackTags = new ArrayList<>();
        if (ratingValue.equalsIgnoreCase("5")) {
            binding.issueTitleTxt.setText("What did you like the most?");

            feedbackTags.add(new Tag("1", "As per the exam pattern", false));
            feedbackTags.add(new Tag("2", "Good quality questions", false));
            feedbackTags.add(new Tag("3", "New concepts/questions", false));
            feedbackTags.add(new Tag("4", "Overall a good test paper", false));
        } else {
            if (ratingValue.equalsIgnoreCase("3") || ratingValue.equalsIgnoreCase("4")) {
                binding.issueTitleTxt.setText("What can be Improved?");
                feedbackTags.add(new Tag("1", "Exam pattern not followed", false));

                feedbackTags.add(new Tag("2", "Better quality questions", false));
                feedbackTags.add(new Tag("3", "Time wasn’t sufficient", false));
                feedbackTags.add(new Tag("4", "Errors in questions ", false));
            } else {
                binding.issueTitleTxt.setText("What Went Wrong?");
                feedbackTags.add(new Tag("1", "Errors in questions", false));

                feedbackTags.add(new Tag("2", "Technical issues", false));
                feedbackTags.add(new Tag("3", "Irrelevant questions ", false));
                feedbackTags.add(new Tag("4", "Out of syllabus Q’s ", false));
            }
        }

        tags = feedbackTags;
        // Clears the previous chips so choosing another rating replaces the set instead of adding
        // to it.
        binding.chip.removeAllViews();
        for (int i = START_INDEX; i < tags.size(); i++) {
            try {
                chip = new Chip(context, null);
                chip.setText(tags.get(i).getTitle());
                chip.setCheckable(true);
                // The chip's view id is the tag id, 1 to 4 here; if parsing fails the exception is
                // caught and that chip is left out.
                chip.setId(Integer.parseInt(tags.get(i).getId()));
                binding.chip.addView(chip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
