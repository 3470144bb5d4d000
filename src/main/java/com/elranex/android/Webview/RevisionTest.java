/*
 * Runs a timed test from the stored test JSON. onCreate parses it, and the one questions list
 * feeds the number row, the test pad and a pager of question fragments, which write answers
 * straight into those Question objects. An ExamCountDownTimer runs from the test's minutes. The
 * static current field lets the static reloadTest reach the running instance, and finishTest hands
 * the questions to RevisionSolutionActivity.
 */
package com.elranex.android.Webview;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.model.Question;
import com.elranex.android.testmodule.model.TestBasicInst;
import com.elranex.android.testmodule.model.TestData;
import com.elranex.android.testmodule.model.TestseriesBase;

import java.util.ArrayList;

import app.prefs.PrefsManager;
import app.revision.ui.ExamCountDownTimer;
import app.revision.ui.ReloadClickListener;
import app.revision.ui.RevisionTestPageListener;
import app.test.mcq.QuestionNumberAdapter;
import app.test.mcq.TestPadAdapter;

/**
 * A revision test: the stored test's questions in a pager against a countdown of its minutes.
 * Reload starts it again; the end of the time (or Submit) shows the solutions.
 */
public class RevisionTest extends AppCompatActivity implements TestPadAdapter.QuestionClickListener {
    /**
     * Set to the newest instance in onCreate; reloadTest needs it to be non-null.
     */
    public static RevisionTest current;
    public TestData testSession;
    public TestBasicInst answerTracker;
    public ArrayList<Question> questions = new ArrayList<>();
    public int currentPosition;
    public int lastSeconds = -1;
    public TextView timerText, questionCounter;
    public RecyclerView recyclerView, testPadRecycler;
    public ViewPager viewPager;
    public QuestionNumberAdapter questionNumberAdapter;
    public TestPadAdapter testPadAdapter;
    public ExamCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pager);
        Helper.setupActivity(this);
        current = this;
        // The test must be stored under test_series before this activity starts; it is parsed anew
        // on each create.
        testSession = new Gson().fromJson(PrefsManager.getInstance().getString("test_series"), TestseriesBase.class).getData();
        answerTracker = testSession.getTestBasic();
        questions = testSession.getQuestions();
        ((TextView) findViewById(R.id.test_name)).setText(answerTracker.getTestSeriesName());
        timerText = findViewById(R.id.timerText);
        questionCounter = findViewById(R.id.questionCounter);
        recyclerView = findViewById(R.id.questionNumberRecycler);
        testPadRecycler = findViewById(R.id.testPadRecycler);
        viewPager = findViewById(R.id.viewPager);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        testPadRecycler.setLayoutManager(new LinearLayoutManager(this));
        questionNumberAdapter = new QuestionNumberAdapter(questions, this, null, R.layout.single_row_testpad_no, this);
        testPadAdapter = new TestPadAdapter(questions, this, null, R.layout.single_row_testpad_no, this, "0");
        recyclerView.setAdapter(questionNumberAdapter);
        testPadRecycler.setAdapter(testPadAdapter);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return RevisionSC_TestSeriesFragment.newInstance(position, false);
            }

            @Override
            public int getCount() {
                return questions.size();
            }
        });
        viewPager.addOnPageChangeListener(new RevisionTestPageListener(this));
        questionCounter.setText("Question 1/" + questions.size());
        findViewById(R.id.reloadBtn).setOnClickListener(new ReloadClickListener(this));
        // Previous and next are clamped to the list. At question 0 previous stays on 0, and with
        // 10 questions next at 9 stays on 9.
        findViewById(R.id.prevBtn).setOnClickListener(v -> viewPager.setCurrentItem(Math.max(0, currentPosition - 1)));
        findViewById(R.id.nextBtn).setOnClickListener(v -> viewPager.setCurrentItem(Math.min(questions.size() - 1, currentPosition + 1)));
        findViewById(R.id.actionButton).setOnClickListener(v -> finishTest(this));
        // The duration is the minutes string times 60000 ms, ticking each second; for example, 15
        // gives 900000 ms. The string must parse as a whole number.
        timer = new ExamCountDownTimer(this, Long.parseLong(answerTracker.getTimeInMins()) * 60000L, 1000L);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so it does not keep running after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void onPageScrolling() {
        refreshPageState();
    }

    public void refreshPageState() {
        // The number row and the test pad show the same list, so both are redrawn after an answer
        // or a page change.
        questionNumberAdapter.notifyDataSetChanged();
        testPadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionClick(int position) {
        viewPager.setCurrentItem(position);
    }

    /** Starts the running revision test again from its first question. */
    public static void reloadTest() {
        RevisionTest test = current;
        // The old timer is stopped before the same intent is started again. The new instance
        // parses the stored test afresh into new Question objects.
        test.timer.cancel();
        test.finish();
        test.startActivity(test.getIntent());
    }

    /** Ends the test and shows its solutions with the answers given. */
    public static void finishTest(RevisionTest test) {
        // The timer is stopped before leaving, so the countdown ends here.
        test.timer.cancel();
        // The list is handed over before the solution screen starts, and by reference, so it
        // carries the answers given.
        RevisionSolutionActivity.answerList = test.questions;
        test.startActivity(new Intent(test, RevisionSolutionActivity.class).putExtra("name", test.answerTracker.getTestSeriesName()));
        test.finish();
    }
}
