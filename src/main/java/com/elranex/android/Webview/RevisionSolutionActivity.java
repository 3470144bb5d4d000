/*
 * Shows the answered questions read-only. RevisionTest.finishTest puts its question list into the
 * static answerList before starting this activity, and onCreate takes that list as answers, which
 * the number row and every pager fragment read. Pages are built with the solution flag set, so
 * options take no taps and the right one is marked.
 */
package com.elranex.android.Webview;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.model.Question;

import java.util.ArrayList;
import java.util.List;

import app.revision.ui.RevisionSolutionPageListener;
import app.test.mcq.QuestionNumberAdapter;
import app.test.mcq.TestPadAdapter;

/**
 * The solutions of a finished revision test: each question with the answer given, the right
 * option marked and its explanation.
 */
public class RevisionSolutionActivity extends AppCompatActivity implements TestPadAdapter.QuestionClickListener {
    /**
     * Set by the caller before launch. The same list object is used, so the answers given in the
     * test are what appear here.
     */
    public static List<Question> answerList = new ArrayList<>();
    public List<Question> answers;
    public int currentPosition;
    public TextView questionCounter;
    public RecyclerView recyclerView;
    public ViewPager viewPager;
    public QuestionNumberAdapter questionNumberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pager);
        Helper.setupActivity(this);
        answers = answerList;
        ((TextView) findViewById(R.id.test_name)).setText(getIntent().getStringExtra("name"));
        questionCounter = findViewById(R.id.questionCounter);
        recyclerView = findViewById(R.id.questionNumberRecycler);
        viewPager = findViewById(R.id.viewPager);
        // The bottom bar and reload button are hidden, since nothing on this screen is answered or
        // restarted.
        findViewById(R.id.bottomBar).setVisibility(android.view.View.GONE);
        findViewById(R.id.reloadBtn).setVisibility(android.view.View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        questionNumberAdapter = new QuestionNumberAdapter(answers, this, null, R.layout.single_row_testpad_no, this);
        recyclerView.setAdapter(questionNumberAdapter);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return RevisionSC_TestSeriesFragment.newInstance(position, true);
            }

            @Override
            public int getCount() {
                return answers.size();
            }
        });
        viewPager.addOnPageChangeListener(new RevisionSolutionPageListener(this));
        // The counter starts at the first page; with 20 answers it reads Question 1/20.
        questionCounter.setText("Question 1/" + answers.size());
    }

    public void refreshPageState() {
        questionNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionClick(int position) {
        viewPager.setCurrentItem(position);
    }
}
