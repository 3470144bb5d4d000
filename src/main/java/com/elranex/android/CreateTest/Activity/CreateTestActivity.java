package com.elranex.android.CreateTest.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elranex.android.CreateTest.Fragment.CreateTestFragmentOne;
import com.elranex.android.CreateTest.Fragment.CreateTestFragmentTwo;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;
import com.elranex.android.home.Activity.BaseABNoNavActivity;

/**
 * Builds a test of one's own: courses and language (step one), the chosen courses (step two,
 * frag_type create_test_two), then level and question count (step three).
 */
public class CreateTestActivity extends BaseABNoNavActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        Helper.setupActivity(this);
        findViewById(R.id.backimag).setOnClickListener(v -> finish());
        Fragment fragment = "create_test_two".equals(getIntent().getStringExtra("frag_type"))
                ? new CreateTestFragmentTwo() : new CreateTestFragmentOne();
        fragment.setArguments(getIntent().getExtras());
        addFragment(fragment);
    }

    public void addFragment(Fragment fragment) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.quizContainer, fragment).commit();
    }
}
