/*
 * Picks one fragment from the frag_type extra, gives it all of the intent's extras as arguments,
 * and puts it in quizContainer; the back image only finishes the activity.
 */
package com.elranex.android.courses.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elranex.android.R;
import com.elranex.android.courses.Fragment.Quiz;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.BaseABNoNavActivity;
import com.elranex.android.testmodule.fragment.LeaderBoard;
import com.elranex.android.testmodule.fragment.QuizResultScreenNew;

/**
 * Hosts a test's result screen ("resultscreen") or its leader board ("leader_board"), as the
 * intent's frag_type says; the intent's extras become the fragment's arguments.
 */
public class QuizActivity extends BaseABNoNavActivity {
    public Fragment currentFragment;
    public String fragType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        Helper.setupActivity(this);
        findViewById(R.id.backimag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getIntent().getStringExtra("name"));
        fragType = getIntent().getStringExtra("frag_type");
        // "leader_board" and "quiz" are matched exactly; anything else, including a null
        // frag_type, gets QuizResultScreenNew.
        if ("leader_board".equals(fragType)) {
            currentFragment = new LeaderBoard();
        } else if ("quiz".equals(fragType)) {
            currentFragment = new Quiz();
        } else {
            currentFragment = new QuizResultScreenNew();
        }
        currentFragment.setArguments(getIntent().getExtras());
        addFragment(currentFragment);
    }

    public void addFragment(Fragment fragment) {
        currentFragment = fragment;
        // replace keeps one fragment in the container, tagged with fragType, which is null if the
        // extra was missing; currentFragment names the one last added.
        getSupportFragmentManager().beginTransaction().replace(R.id.quizContainer, fragment, fragType).commit();
    }
}
