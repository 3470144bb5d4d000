/*
 * Shows the answer key of a generated test, reading the test as JSON from the "testseriesBase"
 * preference and the given answers from the "answerlist" extra. One solution fragment is built per
 * question up front, and a FragmentPagerAdapter serves them. A horizontal strip of question
 * numbers moves the pager through onQuestionClick, and refreshPageState only redraws that strip.
 */
package com.elranex.android.CreateTest.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.elranex.android.CreateTest.Fragment.ViewSolutuionCreateTestFragment;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.model.TestseriesBase;

import java.util.ArrayList;

import app.prefs.PrefsManager;
import app.test.mcq.QuestionNumberAdapter;
import app.test.mcq.TestPadAdapter;
import app.testlisteners.SolutionPageListener;
import app.testlisteners.SolutionSwitchClickListener;

/**
 * The solutions of a created test, one page per question, with the language toggle.
 */
public class CreateTestSolutionActivity extends AppCompatActivity implements TestPadAdapter.QuestionClickListener {
    public TestseriesBase testSeries;
    public ArrayList<String> answers = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public int currentPosition;
    public ViewPager viewPager;
    public FragmentPagerAdapter pagerAdapter;
    public TextView languageToggle, questionCountText;
    public RecyclerView solutionRecycler;
    public QuestionNumberAdapter questionNumberAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pager);
        Helper.setupActivity(this);
        testSeries = new Gson().fromJson(PrefsManager.getInstance().getString("testseriesBase"), TestseriesBase.class);
        // Without the extra the list stays empty, and every question then gets an empty answer
        // below.
        if (getIntent().getSerializableExtra("answerlist") != null) {
            answers = (ArrayList<String>) getIntent().getSerializableExtra("answerlist");
        }
        findViewById(R.id.bottomBar).setVisibility(View.GONE);
        findViewById(R.id.reloadBtn).setVisibility(View.GONE);
        questionCountText = findViewById(R.id.questionCounter);
        languageToggle = findViewById(R.id.languageText);
        // The toggle shows "H/E" only when a non-empty Hindi question list exists; otherwise its
        // text is blank.
        boolean hasHindi = testSeries.getData().getQuestionsHindi() != null && !testSeries.getData().getQuestionsHindi().isEmpty();
        languageToggle.setText(hasHindi ? "H/E" : "");
        languageToggle.setOnClickListener(new SolutionSwitchClickListener(this));
        // Answers pair with questions by index, and a question past the end of the answer list
        // gets "": four answers for ten questions leave questions five to ten blank.
        for (int i = 0; i < testSeries.getData().getQuestions().size(); i++) {
            fragments.add(ViewSolutuionCreateTestFragment.create(i, testSeries, testSeries.getData().getQuestions().get(i).getQuestionType(),
                    i < answers.size() ? answers.get(i) : "", "H/E"));
        }
        solutionRecycler = findViewById(R.id.questionNumberRecycler);
        solutionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        questionNumberAdapter = new QuestionNumberAdapter(testSeries.getData().getQuestions(), this, null, R.layout.single_row_testpad_no, this);
        solutionRecycler.setAdapter(questionNumberAdapter);
        viewPager = findViewById(R.id.viewPager);
        // getItem returns the prebuilt fragment instead of making a new one, so the fragments list
        // must hold one entry per page for as long as the adapter is used.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new SolutionPageListener(this));
        questionCountText.setText("Question 1/" + answers.size());
    }

    /**
     * Redraws the whole number strip so each row shows the current state.
     */
    public void refreshPageState() {
        questionNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionClick(int position) {
        // Moves the pager to the tapped number; the position indexes the fragments list directly.
        viewPager.setCurrentItem(position);
    }
}
