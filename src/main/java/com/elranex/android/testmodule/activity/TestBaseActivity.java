/*
 * Runs one timed test attempt, from the test JSON saved in preferences to its submission. onCreate
 * picks the English or Hindi question list, restores earlier answers onto both lists, builds the
 * pads, shows question 0 and starts the countdown, in that order, because each step reads what the
 * previous one set. Answers live on the Question objects, and the static selection fields are
 * shared with the option adapters, so moving between questions only swaps the fragment and
 * refreshes the pads. submitTest, which the timer's end calls directly, requests SAVE_TEST.
 * getAPIB builds the encrypted answer dump from answerOf, and SuccessCallBack handles the reply.
 */
package com.elranex.android.testmodule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.LinearLayoutManagerWithSmoothScroller;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.testmodule.fragment.FIB_TestSeriesFragment;
import com.elranex.android.testmodule.fragment.SC_TestSeriesFragment;
import com.elranex.android.testmodule.model.AnswersResumeResponse;
import com.elranex.android.testmodule.model.ModelReportPojo;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.SectioHashMap;
import com.elranex.android.testmodule.model.TestData;
import com.elranex.android.testmodule.model.TestseriesBase;
import com.elranex.android.testmodule.model.mcSelection;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.listeners4.ClickDispatcher;
import app.listeners4.ViewClickListener;
import app.prefs.PrefsManager;
import app.test.mcq.QuestionNumberAdapter;
import app.test.mcq.TestPadAdapter;
import app.ui.actions.SecondaryActionTask;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * The test screen: one question at a time (MCQ through SC_TestSeriesFragment, fill in the blank
 * through FIB_TestSeriesFragment), the question strip and test pad, the Hindi/English toggle, the
 * timer and the submission to save_test. The test itself is the get_test_data reply stored under
 * "test_series".
 */
public class TestBaseActivity extends AppCompatActivity implements View.OnClickListener, ApiRequester.ResponseCallback, TestPadAdapter.QuestionClickListener {
    public static final String TAG = "TestBaseActivity";
    /**
     * Serves both as the request URL and as the key that getAPIB and SuccessCallBack compare
     * against, so both ignore any other URL and changing it here changes both.
     */
    private static final String SAVE_TEST = "https://api.example/index.php/data_model/test/save_test";

    // Selection state shared by the option adapters of the shown question.
    public static int selectedIndex = -1;
    /**
     * These drawables are used when restoreAnswer rebuilds an earlier MCQ answer as mcSelection
     * entries.
     */
    public static int selectedBgColor = R.drawable.bg_mcq_selected;
    public static int selectedCircleColor = R.drawable.circle_qr_green_light;
    public static int[] circleColorCodes = {R.drawable.circle_qr_green_light};
    /**
     * Being static, these flags outlive any one activity instance, which is why onCreate resets
     * selectedIndex and awaitingSelection before the first question is shown.
     */
    public static boolean awaitingSelection = true;
    public static boolean isSelectionDone;
    public static boolean isReselecting;
    public static boolean hasSelection;

    /**
     * Points at the same array object as circleColorCodes, so writing an element through either
     * name changes both.
     */
    public int[] circleColors = circleColorCodes;
    public TestseriesBase testSeries;
    public TestData testData;
    /**
     * onCreate replaces this with the chosen language list. The pads, attemptedCount and the
     * submitted dump all work on whichever list it holds.
     */
    public ArrayList<Question> questionList = new ArrayList<>();
    public List optionList = new ArrayList();
    /**
     * Keyed by section number. onCreate must add the entry for currentSection before
     * resumeAnswers, which reads it back to store the attempted count.
     */
    public HashMap<Integer, SectioHashMap> sectionMap = new HashMap<>();
    /**
     * Nothing in this class assigns it, so it keeps its default of 0 unless set from outside.
     */
    public int currentSection;
    /**
     * Index into questionList of the question on screen; showQuestion sets it, and Prev and Next
     * step from it.
     */
    public int currentPosition;
    public ArrayList<ModelReportPojo> reportList = new ArrayList<>();
    public String testId = "";
    public String testName = "";
    public String courseId = "";
    public String firstAttempt = "";
    public String resultDate = "";
    public String submissionType = "";
    public String setId = "";
    public String extraInfo = "";
    /**
     * Passed unchanged to each question fragment.
     */
    public String canReport = "1";
    public int langId = 1;
    /**
     * Set when startTimer runs; the time_spent field of the save request is measured from it.
     */
    public long startTime;
    /**
     * Remaining milliseconds, updated on each tick and set to 0 when the countdown ends.
     */
    public long timeLeft;
    public CountDownTimer timer;
    public AlertDialog alertDialog;

    public TextView languageText;
    public TextView timerText;
    public TextView testNameText;
    public RecyclerView testPadRecycler;
    public RecyclerView questionNumberRecycler;
    public FrameLayout fragmentContainer;
    public Button actionButton;
    public TestPadAdapter testPadAdapter;
    public QuestionNumberAdapter questionNumberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_base);
        Helper.setupActivity(this);
        // Extras are read first because later steps use testId, langId and the other values copied
        // here; a missing key falls back to "" or to language 1.
        Bundle extras = getIntent().getExtras();
        testId = extras.getString("testseriesid", "");
        testName = extras.getString("testseriesname", "");
        courseId = extras.getString("course_id", "");
        firstAttempt = extras.getString("first_attempt", "");
        resultDate = extras.getString("result_date", "");
        submissionType = extras.getString("test_submission", "");
        setId = extras.getString("set_id", "");
        langId = extras.getInt("Lang", 1);

        // The whole test comes from the JSON stored under test_series, so that entry must be saved
        // before this screen opens.
        testSeries = new Gson().fromJson(PrefsManager.getInstance().getString("test_series"), TestseriesBase.class);
        testData = testSeries.getData();

        languageText = findViewById(R.id.languageText);
        timerText = findViewById(R.id.timerText);
        testNameText = findViewById(R.id.test_name);
        testPadRecycler = findViewById(R.id.testPadRecycler);
        questionNumberRecycler = findViewById(R.id.questionNumberRecycler);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        actionButton = findViewById(R.id.actionButton);
        testNameText.setText(testName);

        // The label names the switch a tap makes: "H/E" while English shows, "E/H" while Hindi
        // shows. A test in one language only has no toggle.
        boolean hasHindi = testData.getQuestionsHindi() != null && !testData.getQuestionsHindi().isEmpty();
        boolean hasEnglish = testData.getQuestions() != null && !testData.getQuestions().isEmpty();
        // For example, Lang 2 with both lists present picks Hindi, and Lang 1 with only Hindi
        // questions also picks Hindi. Lang 2 with no Hindi list falls back to English.
        if ((langId == 2 || !hasEnglish) && hasHindi) {
            questionList = testData.getQuestionsHindi();
            languageText.setText(hasEnglish ? "E/H" : "");
        } else {
            questionList = testData.getQuestions();
            languageText.setText(hasHindi ? "H/E" : "");
        }
        languageText.setVisibility(hasHindi && hasEnglish ? View.VISIBLE : View.GONE);
        // Must run before resumeAnswers, which fetches this entry and would fail on a missing one.
        sectionMap.put(currentSection, new SectioHashMap());
        // Runs after questionList is chosen because the attempted count it stores is taken over
        // that list.
        resumeAnswers();
        selectedIndex = -1;
        awaitingSelection = true;

        // The adapters must exist before showQuestion, since showQuestion ends by refreshing both
        // pads.
        setAdapters();
        languageText.setOnClickListener(new app.clicks.ClickDispatcher(this, 20));
        findViewById(R.id.testPadBtn).setOnClickListener(this);
        findViewById(R.id.reportQuestion).setOnClickListener(new FunctionClickListener(new SecondaryActionTask(this, 13)));
        findViewById(R.id.prevBtn).setOnClickListener(this);
        findViewById(R.id.nextBtn).setOnClickListener(this);
        actionButton.setOnClickListener(this);
        showQuestion(0);
        // The countdown starts only after the first question is on screen, so startTime, which
        // time_spent is measured from, is taken here rather than at the start of onCreate.
        startTimer();
    }

    /**
     * Puts back the answers of an attempt left earlier (question_response), in both languages.
     */
    public void resumeAnswers() {
        // An absent or empty saved response leaves every question unanswered and the count in
        // sectionMap untouched.
        if (testData.getQuestion_response() == null || testData.getQuestion_response().isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        // The round trip through Gson turns whatever shape question_response holds into a typed
        // list of AnswersResumeResponse.
        ArrayList<AnswersResumeResponse> answers = gson.fromJson(gson.toJson(testData.getQuestion_response()), new TestBaseActivity$1(this).getType());
        for (AnswersResumeResponse answer : answers) {
            // Entries with no answer are skipped so they do not mark a question as answered.
            if (answer.getAnswer() == null || answer.getAnswer().isEmpty()) {
                continue;
            }
            // Both language lists are matched, so a restored answer stays in place when the test
            // is shown in the other language.
            for (ArrayList<Question> list : new ArrayList[]{testData.getQuestions(), testData.getQuestionsHindi()}) {
                if (list == null) {
                    continue;
                }
                for (Question question : list) {
                    if (answer.getQuestion_id().equals(question.getId())) {
                        // Answers are comma-separated, so "2,4" becomes the parts "2" and "4".
                        restoreAnswer(question, answer.getAnswer().split(","));
                    }
                }
            }
        }
        SectioHashMap section = sectionMap.get(currentSection);
        section.setSectioncount(attemptedCount());
    }

    /**
     * A blank question gets the indices 0..n-1 and the raw text of each part. For parts "x" and
     * "y" the values are 0 and 1, and the joined string passed on is "x,y," with a trailing comma.
     */
    public static void restoreAnswer(Question question, String[] parts) {
        if ("FIB".equals(question.getQuestionType())) {
            ArrayList<Integer> values = new ArrayList<>();
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                values.add(i);
                strings.add(parts[i]);
            }
            question.setSelectedValue(values);
            question.setSelectedString(strings);
            question.setIsanswer(true, parts.length, String.join(",", parts) + ",", strings);
            return;
        }
        // Option numbers arrive 1-based: "2,4" gives selections at positions 1 and 3 and the
        // positions list [2, 4], which answerOf turns back into "2,4". A part that is not a number
        // makes Integer.parseInt throw.
        ArrayList<mcSelection> selections = new ArrayList<>();
        ArrayList<Integer> positions = new ArrayList<>();
        for (String part : parts) {
            int option = Integer.parseInt(part.trim());
            selections.add(new mcSelection(option - 1, selectedBgColor, selectedCircleColor, true));
            positions.add(option);
        }
        question.setSelcted(selections);
        question.setIsanswer(true, selections.size(), positions);
    }

    /**
     * Both adapters receive questionList as it is at this moment. The pad is laid out as a
     * 6-column grid and the number strip as a horizontal row.
     */
    public void setAdapters() {
        testPadAdapter = new TestPadAdapter(questionList, this, null, R.layout.single_row_testpad_no, this, "0");
        questionNumberAdapter = new QuestionNumberAdapter(questionList, this, null, R.layout.single_row_testpad_no, this);
        testPadRecycler.setAdapter(testPadAdapter);
        testPadRecycler.setLayoutManager(new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false));
        testPadRecycler.setItemAnimator(new DefaultItemAnimator());
        questionNumberRecycler.setAdapter(questionNumberAdapter);
        questionNumberRecycler.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this, LinearLayoutManagerWithSmoothScroller.HORIZONTAL, false));
        questionNumberRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * A missing or non-numeric time limit is caught and leaves minutes at 0.
     */
    public void startTimer() {
        long minutes = 0;
        try {
            minutes = Long.parseLong(testData.getTestBasic().getTimeInMins());
        } catch (Exception e) {
            e.printStackTrace();
        }
        startTime = System.currentTimeMillis();
        // For "90" minutes this is 5,400,000 ms, shown as 01:30:00. At 0 or less the label shows
        // 00:00:00 and no countdown is created, so nothing submits automatically.
        timeLeft = minutes * 60000L;
        timerText.setText(formatTime(timeLeft));
        if (timeLeft <= 0) {
            return;
        }
        // Ticks every 1000 ms, and onFinish submits the test once the limit runs out.
        timer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft = millisUntilFinished;
                timerText.setText(formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                timeLeft = 0;
                timerText.setText(formatTime(0));
                Toast.makeText(TestBaseActivity.this, "Time is up", Toast.LENGTH_SHORT).show();
                submitTest();
            }
        };
        timer.start();
    }

    /**
     * Hours are not wrapped. 5,400,000 ms is 5400 s, giving 01:30:00, and 360,000,000 ms gives
     * 100:00:00, since %02d only pads to a minimum of two digits. Locale.US keeps the digits
     * ASCII.
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    /**
     * Shows the question at position: "FIB" in the fill-in-the-blank fragment, every other type in
     * the MCQ fragment.
     */
    public void showQuestion(int position) {
        // position must be a valid index into questionList, or get throws; the fragment receives
        // only the index, plus the type for MCQ.
        currentPosition = position;
        fragmentContainer.setVisibility(View.VISIBLE);
        String questionType = questionList.get(position).getQuestionType();
        if ("FIB".equals(questionType)) {
            makeFragment(FIB_TestSeriesFragment.newInstance(position, canReport), "selection", "1");
        } else {
            makeFragment(SC_TestSeriesFragment.newInstance(position, questionType, canReport), "selection", "1");
        }
        ((TextView) findViewById(R.id.sectionText)).setText("Question " + (position + 1) + " of " + questionList.size());
        ((TextView) findViewById(R.id.prevBtn)).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Redraws both pads from the question list so they match the question now shown.
        refreshPads();
    }

    public void makeFragment(Fragment fragment, String tag, String type) {
        // commit() is asynchronous, so the new fragment attaches after the current call returns.
        // It replaces the fragment in the container rather than stacking on it, and no back-stack
        // entry is added.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commit();
    }

    public void refreshPads() {
        testPadAdapter.notifyDataSetChanged();
        questionNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionClick(int position) {
        // The pad closes before the question is shown, so picking a number returns to the question
        // view.
        testPadRecycler.setVisibility(View.GONE);
        showQuestion(position);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.testPadBtn) {
            // Toggles between VISIBLE and GONE; any other visibility counts as hidden and becomes
            // VISIBLE.
            testPadRecycler.setVisibility(testPadRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.prevBtn) {
            if (currentPosition > 0) {
                showQuestion(currentPosition - 1);
            }
        } else if (id == R.id.nextBtn) {
            // On the last question, Next opens the submit confirmation instead of moving on.
            if (currentPosition < questionList.size() - 1) {
                showQuestion(currentPosition + 1);
            } else {
                confirmSubmit();
            }
        } else if (id == R.id.actionButton) {
            confirmSubmit();
        }
    }

    /**
     * Counts only the current language list; a question counts only when its isIsanswer flag is
     * true.
     */
    public int attemptedCount() {
        int count = 0;
        for (Question question : questionList) {
            if (question.isIsanswer()) {
                count++;
            }
        }
        return count;
    }

    public void confirmSubmit() {
        // The builder's listeners are null because the buttons get their own listeners after
        // show().
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("Submit Test")
                .setMessage("Attempted " + attemptedCount() + " of " + questionList.size() + " questions. Do you want to submit the test?")
                .setPositiveButton("Submit", null)
                .setNegativeButton("Cancel", null)
                .create();
        alertDialog.show();
        // getButton returns the buttons only once the dialog is shown, hence the calls after
        // show(). Listeners set directly on the buttons bypass the dialog's automatic dismissal,
        // so it stays open unless those handlers close it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(this, 19));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ViewClickListener(this, 20));
    }

    public void submitTest() {
        // Cancelling first stops a later onFinish from calling submitTest again while the request
        // is in flight.
        if (timer != null) {
            timer.cancel();
        }
        // No data is passed; the request body is built in getAPIB from the current answers.
        new ApiRequester(this, this).request(SAVE_TEST, "", true, false);
    }

    /**
     * The answer given to a question: the chosen option numbers (1-based) of an MCQ, the typed
     * answers of a blank question; "" when unanswered.
     */
    public static String answerOf(Question question) {
        if (!question.isIsanswer()) {
            return "";
        }
        if ("FIB".equals(question.getQuestionType())) {
            return question.getSelectedString() == null ? "" : String.join(",", question.getSelectedString());
        }
        StringBuilder answer = new StringBuilder();
        if (question.getSelcted() != null) {
            for (Object entry : question.getSelcted()) {
                mcSelection selection = (mcSelection) entry;
                String option = String.valueOf(selection.getPosition() + 1);
                // Wrapping both sides in commas makes the duplicate check match whole numbers:
                // with answer "12", option "1" is not found in ",12,". Selections at positions 1,
                // 3 and 1 give "2,4", and unselected entries are skipped.
                if (selection.isSelect() && !("," + answer + ",").contains("," + option + ",")) {
                    answer.append(answer.length() == 0 ? "" : ",").append(option);
                }
            }
        }
        return answer.toString();
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Any other URL gets null from here.
        if (!SAVE_TEST.equals(url)) {
            return null;
        }
        JSONObject body = new JSONObject();
        try {
            JSONArray dump = new JSONArray();
            for (Question question : questionList) {
                String answer = answerOf(question);
                // Every question in the current list is sent: unanswered ones with an empty answer
                // and status "0", answered ones with status "1".
                dump.put(new JSONObject().put("question_id", question.getId()).put("answer", answer).put("status", answer.isEmpty() ? "0" : "1"));
            }
            // time_spent is whole seconds since startTimer, so 125,400 ms elapsed gives "125". If
            // a put throws, the fields added so far are still sent.
            body.put("user_id", MakeMyExam.userId).put("test_id", testId).put("course_id", courseId).put("set_id", setId)
                    .put("lang_id", String.valueOf(langId)).put("first_attempt", firstAttempt)
                    .put("time_spent", String.valueOf((System.currentTimeMillis() - startTime) / 1000))
                    .put("question_dump", dump);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is encrypted with AES.encrypt before it goes to saveTest.
        return api.saveTest(AES.encrypt(body.toString()));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        if (!SAVE_TEST.equals(url)) {
            return;
        }
        // Only the exact string "true" counts as success; anything else, a missing status
        // included, shows the server's message instead.
        if (response.optString("status").equals("true")) {
            // The rating screen follows and hands on to the result screen.
            Intent intent = new Intent().setClassName(this, "com.elranex.android.testmodule.activity.TestSubmissionActivity");
            intent.putExtra("result_date", resultDate);
            intent.putExtra("test_name", testName);
            intent.putExtra("courseId", courseId);
            intent.putExtra("testId", testId);
            intent.putExtra("via", "TestBase");
            intent.putExtra("show_leader", "1");
            intent.putExtra("first_attempt", firstAttempt);
            // isFeedbackVisible is added only when the test data carries a value for it.
            if (testData.getTestBasic() != null && testData.getTestBasic().getIsFeedbackAvailable() != null) {
                intent.putExtra("isFeedbackVisible", testData.getTestBasic().getIsFeedbackAvailable());
            }
            startActivity(intent);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            // finish() removes the test screen so Back does not return to the submitted test.
            finish();
        } else {
            Toast.makeText(this, response.optString("message"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // submitTest has already cancelled the timer, and nothing here restarts it.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from submitting after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
