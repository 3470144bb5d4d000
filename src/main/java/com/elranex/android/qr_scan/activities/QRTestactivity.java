/*
 * onCreate reads the ids from Intent extras and the whole test from the "test_series" preference
 * as JSON. It then normalises each Question, gives each section its start index and starts the
 * countdown. Answers live only in the questions list: QuestionOptionsAdapter reports picks through
 * onOptionSelected, which writes into that list, and updateSummary counts them. Submitting, by the
 * confirm dialog or by the timer reaching zero, cancels the timer and asks ApiRequester for
 * SAVE_TEST. This activity is both the requester's context and its ResponseCallback, so it builds
 * the Call in getAPIB and gets the reply in SuccessCallBack or ErrorCallBack.
 */
package com.elranex.android.qr_scan.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.testmodule.activity.TestBaseActivity;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.TestSectionInst;
import com.elranex.android.testmodule.model.TestseriesBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import app.qrscan.QrTestSectionClickListener;
import app.qrscan.SubmitTestAction;
import app.qrtest.adapter.QuestionAdapter;
import app.qrtest.adapter.QuestionOptionsAdapter;
import clicks.FunctionClickListener;
import databinding.QrTestBinding;
import listeners.OptionSelectListener;
import retrofit2.Call;

/**
 * The OMR bubble sheet of a QR test: a palette of question numbers, one row of bubbles per
 * question, sections, the test's countdown and submit (save_test, then the result dialog).
 */
public class QRTestactivity extends AppCompatActivity implements OptionSelectListener, ApiRequester.ResponseCallback {
    public static final int DEFAULT_VALUE = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Passed to ApiRequester as the url. getAPIB builds the actual call through api.saveTest and
     * does not read the url.
     */
    private static final String SAVE_TEST = "https://api.example/index.php/data_model/test/save_test";
    public Activity activity;
    public QrTestBinding binding;
    public TestseriesBase testSeries;
    public List<Question> questions = new ArrayList<>();
    public List<TestSectionInst> sectionList = new ArrayList<>();
    public int currentSectionIndex;
    /**
     * Index into questions of the question marked current. It starts at 0, which QuestionAdapter
     * receives when it is built, and showQuestion changes it.
     */
    public int currentQuestion;
    public String testId = "", courseId = "", setId = "", testName = "", resultDate = "", firstAttempt = "";
    public String showResult = "1";
    /**
     * Set to "1" by both submit paths just before submitTest.
     */
    public String submitFlag = "0";
    /**
     * Wall-clock milliseconds taken when the timer starts. getAPIB turns the elapsed time into
     * whole seconds.
     */
    public long startTime;
    public CountDownTimer timer;
    public Dialog dialog, sectionDialog, submitDialog;
    public PopupWindow popupWindow;
    public QuestionAdapter questionAdapter;
    public QuestionOptionsAdapter optionsAdapter;
    /** The test to load again (ViewActionFunction2 code 13): its id and the screen it shows in. */
    public TestController testController;

    public static final class TestController {
        public String testId;
        public QRTestactivity view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = new QrTestBinding(getLayoutInflater().inflate(R.layout.activity_qr_test, null, false));
        setContentView(binding.root);
        Helper.setupActivity(this);
        // Every key below falls back to "" when absent, so these string fields are never null
        // after onCreate.
        Bundle extras = getIntent().getExtras();
        testId = extras.getString("testseriesid", "");
        testName = extras.getString("testseriesname", "");
        courseId = extras.getString("course_id", "");
        setId = extras.getString("set_id", "");
        resultDate = extras.getString("result_date", "");
        firstAttempt = extras.getString("first_attempt", "");
        // Precondition: the preference must hold TestseriesBase JSON with data and questions,
        // because the lines below dereference them without checks.
        testSeries = new Gson().fromJson(PrefsManager.getInstance().getString("test_series"), TestseriesBase.class);
        // The initial empty ArrayList is dropped. From here, questions is the list from the parsed
        // test data.
        questions = testSeries.getData().getQuestions();
        for (Question question : questions) {
            // Turning nulls into "" lets updateSummary and getAPIB call isEmpty() on every
            // question without a null check.
            if (question.getIsOptionSelected() == null) question.setIsOptionSelected("");
            if (question.getIsQuestionNumberCurrent() == null) question.setIsQuestionNumberCurrent("");
        }
        if (testSeries.getData().getTest_sections() != null) {
            // Each section's start index is the running total of the earlier sections' question
            // counts. For example, counts "10", "15" and "5" give indexes 0, 10 and 25. A null or
            // non-numeric totalQuestions throws NumberFormatException.
            int index = 0;
            for (TestSectionInst section : testSeries.getData().getTest_sections()) {
                section.setIndexOf(index);
                sectionList.add(section);
                index += Integer.parseInt(section.getTotalQuestions());
            }
        }
        binding.testName.setText(testName);
        // The number palette shows six questions per row, and the bubble rows below are one per
        // line.
        binding.questionRecycler.setLayoutManager(new GridLayoutManager(this, 6));
        binding.optionsRecycler.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionAdapter(this, questions, currentQuestion);
        // This activity is passed both as context and as the OptionSelectListener that receives
        // bubble picks.
        optionsAdapter = new QuestionOptionsAdapter(this, questions, this, "0");
        binding.questionRecycler.setAdapter(questionAdapter);
        binding.optionsRecycler.setAdapter(optionsAdapter);
        findViewById(R.id.backimag).setOnClickListener(v -> onBackPressed());
        binding.menuIcon.setOnClickListener(v -> showSections());
        binding.submitButton.setOnClickListener(v -> confirmSubmit());
        // With no sections, the section title keeps whatever the layout shows.
        if (!sectionList.isEmpty()) {
            binding.tvSectionTitle.setText(sectionList.get(0).getName());
        }
        // This shows the count right away, before any pick, which relies on the normalisation
        // above.
        updateSummary();
        startTest();
    }

    /** Takes the test with this id; a fresh start clears the answers given so far. */
    public void t(String id, boolean fresh) {
        // Only testId and, when fresh, each question's isOptionSelected change. There is no
        // adapter or summary refresh here, so callers redraw themselves.
        testId = id;
        if (fresh) {
            for (Question question : questions) question.setIsOptionSelected("");
        }
    }

    /**
     * Worked example: timeInMins "90" gives 90 × 60000 = 5,400,000 ms, ticking each second. A null
     * or empty value becomes "0", and a zero duration makes CountDownTimer.start call onFinish at
     * once, so the test is submitted immediately. Non-numeric text throws NumberFormatException.
     */
    public void startTest() {
        startTime = System.currentTimeMillis();
        String minutes = testSeries.getData().getTestBasic().getTimeInMins();
        timer = new CountDownTimer(Long.parseLong(minutes == null || minutes.isEmpty() ? "0" : minutes) * 60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timerText.setText(TestBaseActivity.formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Time running out submits without the confirm dialog.
                submitFlag = "1";
                submitTest();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from submitting after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void showSections() {
        // With no sections there is nothing to pick, so no dialog opens.
        if (sectionList.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        // Names are added in sectionList order, so a row position in the list matches the same
        // index in sectionList for QrTestSectionClickListener.
        for (TestSectionInst section : sectionList) {
            names.add(section.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new QrTestSectionClickListener(this));
        sectionDialog = new Dialog(this);
        sectionDialog.setContentView(list);
        sectionDialog.show();
    }

    /** Brings question index into view and makes it the current one. */
    public void showQuestion(int index, int unused) {
        // Clearing every mark first keeps exactly one question marked "1". An index outside
        // questions throws IndexOutOfBoundsException. The second argument is not read.
        for (Question question : questions) {
            question.setIsQuestionNumberCurrent("");
        }
        currentQuestion = index;
        questions.get(index).setIsQuestionNumberCurrent("1");
        binding.optionsRecycler.scrollToPosition(index);
        refreshQuestions();
    }

    /**
     * Forwards both arguments to showQuestion, which ignores the second.
     */
    public void openQuestion(int position, int current) {
        showQuestion(position, current);
    }

    @Override
    public void onOptionSelected(int option, int position) {
        if (option < 0) {
            clearStatus(position);
        } else {
            markStatus(option, position);
        }
        updateSummary();
    }

    /**
     * Writes only the model. onOptionSelected updates the summary afterwards, and adapters are not
     * notified here.
     */
    public void markStatus(int option, int position) {
        questions.get(position).setIsOptionSelected(String.valueOf(option));
        questions.get(position).setAnswerPosition(option);
        questions.get(position).setIsanswer(true, 1);
    }

    /**
     * answerPosition keeps its last value. The empty isOptionSelected is what updateSummary and
     * getAPIB read as unanswered.
     */
    public void clearStatus(int position) {
        questions.get(position).setIsOptionSelected("");
        questions.get(position).setIsanswer(false, 0);
    }

    public void clearAnswer(int position) {
        clearStatus(position);
        updateSummary();
    }

    /**
     * Both adapters read the same questions list, so both are fully rebound.
     */
    public void refreshQuestions() {
        questionAdapter.notifyDataSetChanged();
        optionsAdapter.notifyDataSetChanged();
    }

    public void refreshQuestionStatus() {
        refreshQuestions();
        updateSummary();
    }

    public void updateSummary() {
        // Example: 30 questions with 12 picks gives "Answered: 12  Not answered: 18".
        int answered = 0;
        for (Question question : questions) {
            if (!question.getIsOptionSelected().isEmpty()) answered++;
        }
        binding.summaryText.setText("Answered: " + answered + "  Not answered: " + (questions.size() - answered));
    }

    public void confirmSubmit() {
        submitDialog = new AlertDialog.Builder(this)
                .setMessage("Do you want to submit the test?")
                .setPositiveButton("Submit", (d, w) -> {
                    // Cancel only closes the dialog, and the timer keeps running.
                    submitFlag = "1";
                    submitTest();
                })
                .setNegativeButton("Cancel", null)
                .create();
        submitDialog.show();
    }

    public void submitTest() {
        // The timer is cancelled before the request so that onFinish cannot start a second submit
        // while this one is in flight.
        if (timer != null) {
            timer.cancel();
        }
        new ApiRequester(this, this).request(SAVE_TEST, "", true, false);
    }

    /** The test is in: the dialog hands on to the rating and result screens. */
    public void showResultDialog() {
        dialog = new AlertDialog.Builder(this)
                .setMessage("Your test has been submitted.")
                .setPositiveButton("OK", null)
                .create();
        dialog.show();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new FunctionClickListener(new SubmitTestAction(this, dialog, resultDate)));
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        JSONObject body = new JSONObject();
        try {
            JSONArray dump = new JSONArray();
            for (Question question : questions) {
                String answer = question.getIsOptionSelected();
                dump.put(new JSONObject().put("question_id", question.getId()).put("answer", answer).put("status", answer.isEmpty() ? "0" : "1"));
            }
            body.put("user_id", MakeMyExam.userId).put("test_id", testId).put("course_id", courseId).put("set_id", setId)
                    .put("first_attempt", firstAttempt).put("time_spent", String.valueOf((System.currentTimeMillis() - startTime) / 1000))
                    .put("question_dump", dump);
        } catch (JSONException e) {
            // On error the partly built body is still sent.
            e.printStackTrace();
        }
        return api.saveTest(AES.encrypt(body.toString()));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // optString turns a boolean true into "true" as well, so both forms pass. The isFinishing
        // check avoids showing a dialog on a screen that is closing.
        if (response.optString("status").equals("true")) {
            if (!isFinishing()) showResultDialog();
        } else {
            // Without a "message" key the toast text is empty.
            Toast.makeText(this, response.optString("message"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // The timer was already cancelled by submitTest, so after a failure the test is untimed
        // until Submit is pressed again.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
