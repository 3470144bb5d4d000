/*
 * Lists live tests and drives the start of an attempt. Binding fills each row from LiveTestData
 * and, for a test whose start time is still ahead of MakeMyExam.currentTime, runs a countdown
 * timer owned by that row's holder. Starting a test takes two requests through ApiRequester, both
 * answered on this adapter: startTest fetches instructions, SuccessCallBack shows them in a
 * dialog, and the later test data response opens TestBaseActivity. Both requests read the shared
 * fields testId and courseId. The final launch also reads testName, totalQuestions, firstAttempt,
 * resultDate, submissionType, selectedTest and language, so these must be set before startTest is
 * called.
 */
package app.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.courses.Activity.QuizActivity;
import com.elranex.android.home.livetest.LiveTestData;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.model.InstructionData;
import com.elranex.android.testmodule.model.TestBasicInst;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.listeners5.ListItemClickListener;
import app.prefs.PrefsManager;
import retrofit2.Call;

/**
 * Rows of the live tests tab: a test opens between its start and end date (ATTEMPT, then
 * instructions, then TestBaseActivity); an attempted test shows its rank.
 */
public class LiveTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApiRequester.ResponseCallback {
    public Activity activity;
    public Context context;
    public List<LiveTestData> testList;
    public boolean fromLiveTest;
    public Long serverTime;
    /**
     * Details of the test being started; getAPIB and SuccessCallBack read them, so they always
     * describe whichever test was chosen last.
     */
    public String courseId, testId, testSeriesName, testName, totalQuestions, resultDate;
    /**
     * Sent as the first_attempt and test_submission extras of the test launch.
     */
    public String firstAttempt = "1", submissionType = "";
    public LiveTestData selectedTest;
    /**
     * Either 1 or 2. showInstructions sets it from lang_id, and it is sent as the Lang extra; as
     * language - 1 it indexes the language name array.
     */
    public int language = 1;

    public LiveTestAdapter(Activity activity, List<LiveTestData> testList, boolean fromLiveTest, Long serverTime) {
        this.activity = activity;
        this.context = activity;
        this.testList = testList;
        this.fromLiveTest = fromLiveTest;
        this.serverTime = serverTime;
    }

    @Override
    public int getItemCount() {
        return testList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.omr_test_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so a countdown started for an earlier row is cancelled before
        // rebinding; otherwise it would keep writing its time into this row.
        TestViewHolder holder1 = (TestViewHolder) holder;
        if (holder1.timer != null) {
            holder1.timer.cancel();
            holder1.timer = null;
        }
        LiveTestData test = testList.get(position);
        holder1.titleText.setText(test.getTestSeriesName());
        holder1.courseNameText.setText(test.getCourse_name());
        // Dates arrive in seconds and are multiplied by 1000 for Date, e.g. "90" becomes 90000 ms;
        // empty or "0" dates are skipped.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US);
        if (!TextUtils.isEmpty(test.getStartDate()) && !test.getStartDate().equals("0")) {
            holder1.startDateText.setText("Start: " + format.format(new Date(Long.parseLong(test.getStartDate()) * 1000L)));
        }
        if (!TextUtils.isEmpty(test.getEndDate()) && !test.getEndDate().equals("0")) {
            holder1.endDateText.setText("End: " + format.format(new Date(Long.parseLong(test.getEndDate()) * 1000L)));
        }
        if (!TextUtils.isEmpty(test.getImage()))
            Helper.loadImage(activity, test.getImage(), activity.getResources().getDrawable(R.drawable.square_thumbnail), holder1.courseImage);
        // Every bind first resets visibility to the plain attempt state, since a recycled row may
        // still show the timer or rank views of another test.
        holder1.timerContainer.setVisibility(View.GONE);
        holder1.timerText.setVisibility(View.GONE);
        holder1.showRankText.setVisibility(View.GONE);
        holder1.attemptText.setVisibility(View.VISIBLE);
        // State "1" marks the test as attempted: the label reads RE-ATTEMPT when submission_type
        // is "1", otherwise ATTEMPTED, and the rank link is shown.
        if ("1".equals(test.getState())) {
            holder1.attemptText.setText("1".equals(test.getSubmission_type()) ? "RE-ATTEMPT" : "ATTEMPTED");
            holder1.showRankText.setVisibility(View.VISIBLE);
        } else {
            holder1.attemptText.setText("ATTEMPT");
            // An empty start date counts as 0 ms.
            long start = TextUtils.isEmpty(test.getStartDate()) ? 0 : Long.parseLong(test.getStartDate()) * 1000L;
            // Worked example: a start of 5,000,000 ms and a currentTime of 4,940,000 ms give a
            // 60,000 ms countdown ticking every 1000 ms, with the ATTEMPT label hidden meanwhile.
            if (start > MakeMyExam.currentTime) {
                holder1.attemptText.setVisibility(View.GONE);
                holder1.timerContainer.setVisibility(View.VISIBLE);
                holder1.timerText.setVisibility(View.VISIBLE);
                holder1.timer = new AttemptCountdownTimer(this, start - MakeMyExam.currentTime, 1000, holder1, position);
                holder1.timer.start();
            }
        }
        // Click listeners are attached again on every bind because the position they carry changes
        // as holders are recycled.
        holder1.cardView.setOnClickListener(new ItemClickListener(this, position, holder1));
        holder1.showRankText.setOnClickListener(new ListItemClickListener(this, holder1, position, 1));
    }

    /** The countdown reached the start: the row can now be attempted. */
    public void onCountdownFinished(TestViewHolder holder, int position) {
        holder.cardView.setOnClickListener(new ItemClickListener(this, position, holder));
    }

    /** Opens the test's result ("1") or its leader board. */
    public void openTest(String testId, String courseId, String flag, String name) {
        // Any flag other than "1" opens the leader board, and flag must be non-null. first_attempt
        // is always "1" here, unlike the test launch, which sends the firstAttempt field.
        Intent intent = new Intent(context, QuizActivity.class);
        intent.putExtra("frag_type", flag.equals("1") ? "resultscreen" : "leader_board");
        intent.putExtra("status", testId);
        intent.putExtra("name", name);
        intent.putExtra("first_attempt", "1");
        intent.putExtra("courseId", courseId);
        Helper.openActivity(intent, context);
    }

    /** Asks for the selected test's instructions; the dialog they fill starts it. */
    public void startTest() {
        // Uses the testId and courseId fields through getAPIB. The response returns to
        // SuccessCallBack with this URL, which routes it to showInstructions.
        new ApiRequester(this, context).request("https://api.example/index.php/data_model/test/get_instructions", "", true, false);
    }

    /**
     * Fills the instruction dialog from data.getTestBasic(), which must be non-null; a null
     * section list counts as 0 sections.
     */
    public void showInstructions(InstructionData data) {
        View v = android.view.LayoutInflater.from(context).inflate(R.layout.popup_basicinfo_quiz_career, null, false);
        Dialog dialog = new Dialog(context, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        TestBasicInst inst = data.getTestBasic();
        ((TextView) v.findViewById(R.id.quizTitleTV)).setText(inst.getTestSeriesName());
        ((TextView) v.findViewById(R.id.quizTimeValueTV)).setText(inst.getTimeInMins());
        ((TextView) v.findViewById(R.id.numQuesValueTV)).setText(inst.getTotalQuestions());
        ((TextView) v.findViewById(R.id.sectionValueTV)).setText(String.valueOf(data.getTestSections() == null ? 0 : data.getTestSections().size()));
        if (!TextUtils.isEmpty(inst.getDescription()))
            ((TextView) v.findViewById(R.id.generalInstrValueTV)).setText(Html.fromHtml(inst.getDescription()));
        TextView languageLabel = v.findViewById(R.id.languageSpinnerTV);
        String[] langs = context.getResources().getStringArray(R.array.dialog_choose_language_array);
        // A lang_id starting with "2" selects language 2. Any other value, null included, selects
        // language 1: "2" gives 2, "1" gives 1.
        language = inst.getLang_id() != null && inst.getLang_id().startsWith("2") ? 2 : 1;
        languageLabel.setText(langs[language - 1]);
        // The label becomes a chooser only when lang_id is exactly three characters long;
        // otherwise the preset language stands.
        if (inst.getLang_id() != null && inst.getLang_id().length() == 3)
            languageLabel.setOnClickListener(new LanguageChooserClickListener(this, languageLabel, inst));
        Button start = v.findViewById(R.id.startQuizBtn);
        // The start button's listener gets the instruction data, the dialog's check box and the
        // dialog itself.
        start.setOnClickListener(new StartTestClickListener(this, inst, (CheckBox) v.findViewById(R.id.check_box), dialog));
        dialog.show();
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Both calls send the same payload, the current testId and courseId as JSON encrypted with
        // AES; only the endpoint differs.
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setTest_id(testId);
        encryptionData.setCourse_id(courseId);
        // A URL ending in get_instructions picks the instructions call; every other URL gets the
        // test data call.
        if (url.endsWith("get_instructions"))
            return api.getTestInstructions(AES.encrypt(new Gson().toJson(encryptionData)));
        return api.getTestData(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // The status must be the string "true". A missing status reads as "", so that case also
        // shows the message toast and stops.
        if (!response.optString("status").equals("true")) {
            Toast.makeText(context, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (url.endsWith("get_instructions")) {
            showInstructions(new Gson().fromJson(response.getJSONObject("data").toString(), InstructionData.class));
            return;
        }
        // Any successful response whose URL is not get_instructions is taken as test data. The
        // whole JSON is stored under "test_series" before TestBaseActivity starts.
        PrefsManager.getInstance().saveString("test_series", response.toString());
        Intent intent = new Intent(context, TestBaseActivity.class);
        intent.putExtra("status", false);
        intent.putExtra("testseriesid", testId);
        intent.putExtra("testseriesname", testName);
        intent.putExtra("course_id", courseId);
        intent.putExtra("TOTAL_QUESTIONS", totalQuestions);
        intent.putExtra("first_attempt", firstAttempt);
        intent.putExtra("result_date", resultDate);
        intent.putExtra("test_submission", submissionType);
        // A missing time reads as 0, and enddate falls back to "" when no test is selected.
        intent.putExtra("time", response.optLong("time"));
        intent.putExtra("enddate", selectedTest == null ? "" : selectedTest.getEndDate());
        intent.putExtra("Lang", language);
        Helper.openActivity(intent, context);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up each row view once. timer holds the countdown owned by this holder, so the next
     * bind can cancel it.
     */
    public class TestViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, courseNameText, startDateText, endDateText, timerText, attemptText, showRankText, practiceLabel;
        public View timerContainer;
        public ImageView courseImage;
        public CardView cardView;
        public AttemptCountdownTimer timer;

        public TestViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.study_item_titleTV);
            courseNameText = itemView.findViewById(R.id.c_name);
            startDateText = itemView.findViewById(R.id.date_tv);
            endDateText = itemView.findViewById(R.id.endDate_tv);
            // The timer text id comes from a different generated R class than the other views.
            timerText = itemView.findViewById(com.prirador.R.id.time);
            timerContainer = itemView.findViewById(R.id.startedin);
            attemptText = itemView.findViewById(R.id.attemp);
            showRankText = itemView.findViewById(R.id.show_rank);
            practiceLabel = itemView.findViewById(R.id.practice);
            courseImage = itemView.findViewById(R.id.courseImage);
            cardView = itemView.findViewById(R.id.cardViewLayout);
        }
    }
}
