/*
 * Shows a submitted test's solutions one question at a time, from the result JSON kept in
 * preferences under "testresult". The same JSON is parsed three times. loadedReport stays full and
 * is the source for each filter pass. report holds only the filtered questions of the shown
 * language and is what the solution fragment gets. originalReport holds both languages' filtered
 * lists, paired index for index. applyFilter must run before showQuestion, and the prev/next
 * buttons move currentPosition within report's list. Both onCreate and the spinner call
 * applyFilter, and each call goes back to the first question.
 */
package com.elranex.android.testmodule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.testmodule.fragment.ViewSolutionFragment;
import com.elranex.android.testmodule.model.Questions2;
import com.elranex.android.testmodule.model.ResultTestSeries_Report;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.prefs.PrefsManager;

/**
 * The solutions of a submitted test, one question at a time, from the result stored under
 * "testresult". The filter shows all questions, or only the correct, incorrect, attempted or
 * unattempted ones; the toggle switches between the English and Hindi questions.
 */
public class ViewSolutionActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INT = 0;
    /**
     * The order matches the spinner rows, because the listener looks up a label by its row
     * position.
     */
    public static final String[] FILTERS = {"All", "Correct", "Incorrect", "Attempted", "Unattempted"};

    public ResultTestSeries_Report report;
    public ResultTestSeries_Report originalReport;
    public ResultTestSeries_Report loadedReport;
    public String learnMode;
    public TextView languageToggle;
    public int currentPosition;
    public String testSegmentId = "";
    public String courseId = "";
    /**
     * 1 or 2; a value of 2 asks for Hindi first when the result has Hindi questions.
     */
    public int lang = 1;
    /**
     * Kept so that the empty-list message can name the filter in use.
     */
    public String filter = FILTERS[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_solution);
        Helper.setupActivity(this);
        testSegmentId = getIntent().getStringExtra("test_segment_id");
        courseId = getIntent().getStringExtra("courseId");
        lang = getIntent().getIntExtra("Lang", 1);
        ((TextView) findViewById(R.id.test_name)).setText(getIntent().getStringExtra("name"));
        String json = PrefsManager.getInstance().getString("testresult");
        // Three separate Gson parses give three independent object trees, so filtering report and
        // originalReport never changes loadedReport.
        originalReport = new Gson().fromJson(json, ResultTestSeries_Report.class);
        report = new Gson().fromJson(json, ResultTestSeries_Report.class);
        loadedReport = new Gson().fromJson(json, ResultTestSeries_Report.class);

        languageToggle = findViewById(R.id.languageText);
        // A language counts as present only when its list is non-null and non-empty.
        boolean hasHindi = originalReport.getData().getQuestionsHindi() != null && !originalReport.getData().getQuestionsHindi().isEmpty();
        boolean hasEnglish = originalReport.getData().getQuestions() != null && !originalReport.getData().getQuestions().isEmpty();
        // "E/H" marks Hindi as shown. With both lists, lang 1 gives "H/E" (English shown) and lang
        // 2 gives "E/H". With Hindi but no English, the result is "E/H" whatever lang is.
        languageToggle.setText((lang == 2 || !hasEnglish) && hasHindi ? "E/H" : "H/E");
        // Switching language needs both lists, so otherwise the toggle is hidden.
        languageToggle.setVisibility(hasHindi && hasEnglish ? View.VISIBLE : View.GONE);
        languageToggle.setOnClickListener(new ClickDispatcher(this, 21));
        findViewById(R.id.backimag).setOnClickListener(this);
        findViewById(R.id.prevBtn).setOnClickListener(this);
        findViewById(R.id.nextBtn).setOnClickListener(this);

        Spinner spinner = findViewById(R.id.filterSpinner);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, FILTERS));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                applyFilter(FILTERS[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        applyFilter(filter);
    }

    public static boolean isCorrect(Questions2 question) {
        // A null isCorrect counts as not correct.
        return question.getIsCorrect() != null && question.getIsCorrect() == 1;
    }

    public static boolean isIncorrect(Questions2 question) {
        // Incorrect needs both a score of 0 and a state of "answered" (in any case), so a 0 on a
        // question that was not answered is not counted as wrong.
        return question.getIsCorrect() != null && question.getIsCorrect() == 0 && question.getState() != null && question.getState().equalsIgnoreCase("answered");
    }

    /**
     * Shows the questions of the shown language that pass the filter, from the first one. The
     * other language's questions at the same places are kept with them in originalReport, where
     * the language toggle (ClickDispatcher 21) takes its list from.
     */
    public void applyFilter(String filter) {
        this.filter = filter;
        // Reads the toggle's label, so the label must already be set, as onCreate does before the
        // first call.
        boolean hindiShown = languageToggle.getText().equals("E/H");
        ArrayList<Questions2> source = hindiShown ? loadedReport.getData().getQuestionsHindi() : loadedReport.getData().getQuestions();
        ArrayList<Questions2> other = hindiShown ? loadedReport.getData().getQuestions() : loadedReport.getData().getQuestionsHindi();
        ArrayList<Questions2> shown = new ArrayList<>();
        ArrayList<Questions2> otherShown = new ArrayList<>();
        // Walks the full list from loadedReport, so each filter starts over from every question
        // rather than from the last filtered set.
        for (int i = 0; i < source.size(); i++) {
            Questions2 question = source.get(i);
            boolean keep;
            switch (filter) {
                case "Correct":
                    keep = isCorrect(question);
                    break;
                case "Incorrect":
                    keep = isIncorrect(question);
                    break;
                case "Attempted":
                    keep = isCorrect(question) || isIncorrect(question);
                    break;
                case "Unattempted":
                    // Unattempted is everything else: for example, isCorrect 0 with state
                    // "skipped" is neither correct nor incorrect, so it lands here.
                    keep = !isCorrect(question) && !isIncorrect(question);
                    break;
                default:
                    keep = true;
            }
            if (keep) {
                shown.add(question);
                // The other language's question at the same index becomes the partner. Example:
                // keeping indices 1 and 3 of five gives shown [q1, q3] and otherShown [o1, o3]. A
                // partner is added only when the other list reaches that index.
                if (other != null && i < other.size()) {
                    otherShown.add(other.get(i));
                }
            }
        }
        report.getData().setQuestions(shown);
        // The shown list goes into the shown language's slot and its partners into the other slot,
        // so originalReport's English and Hindi lists stay paired by index.
        originalReport.getData().setQuestions(hindiShown ? otherShown : shown);
        originalReport.getData().setQuestionsHindi(hindiShown ? shown : otherShown);
        showQuestion(0);
    }

    public void showQuestion(int position) {
        currentPosition = position;
        ArrayList<Questions2> questions = report.getData().getQuestions();
        TextView sectionText = findViewById(R.id.sectionText);
        // When nothing passes the filter, the old solution page is removed so no stale question
        // stays on screen; the text reads, for example, "No Incorrect Question Found".
        if (questions.isEmpty()) {
            sectionText.setText("No " + filter + " Question Found");
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (shown != null) {
                getSupportFragmentManager().beginTransaction().remove(shown).commit();
            }
            return;
        }
        // position is zero-based, so position 0 of 7 questions reads "Question 1 of 7".
        sectionText.setText("Question " + (position + 1) + " of " + questions.size());
        // The fragment gets the whole filtered report, the position, and the question type of that
        // entry.
        addFragment(ViewSolutionFragment.newInstance(position, report, questions.get(position).getQuestionType(), testSegmentId, courseId), "add");
    }

    public void addFragment(Fragment fragment, String tag) {
        // replace drops the previous solution page, so only one page sits in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backimag) {
            finish();
        } else if (id == R.id.prevBtn) {
            if (currentPosition > 0) {
                showQuestion(currentPosition - 1);
            }
        } else if (id == R.id.nextBtn) {
            // With an empty list the bound is -1, so next does nothing; prev stops at 0.
            if (currentPosition < report.getData().getQuestions().size() - 1) {
                showQuestion(currentPosition + 1);
            }
        }
    }
}
