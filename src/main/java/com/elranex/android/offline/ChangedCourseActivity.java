/*
 * Screen with one home button, whose two exits behave differently. The button only finishes this
 * activity, going back to whatever lies beneath it in the back stack. The back key launches
 * DashboardActivityOffline and then finishes this task's activities of the same affinity, so the
 * dashboard is left as the fresh entry.
 */
package com.elranex.android.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.R;

public class ChangedCourseActivity extends AppCompatActivity {

    public Button buttonHomeChangedCourseActivity;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this , DashboardActivityOffline.class));
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changed_course);


        buttonHomeChangedCourseActivity = findViewById(R.id.buttonHomeChangedCourseActivity);

        buttonHomeChangedCourseActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
