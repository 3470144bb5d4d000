package com.elranex.android.courses.Activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.elranex.android.Model.Courses.Course;
import com.elranex.android.R;
import com.elranex.android.courses.Fragment.SingleStudy;

/**
 * Hosts the course screens: the fragment named by the frag_type extra, with a toolbar titled from
 * the intent.
 */
public class CourseActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public String fragType = "";
    public String contentType = "";
    public String topicName = "";
    public String courseTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        fragType = extras.getString("frag_type", "");
        contentType = extras.getString("content_type", "");
        topicName = extras.getString("title", "");
        courseTitle = extras.getString("course_name", "");
        toolbar.setTitle(!TextUtils.isEmpty(courseTitle) ? courseTitle : topicName);

        Fragment fragment = null;
        switch (fragType) {
            case "single_study":
                fragment = SingleStudy.newInstance(extras);
                break;
            case "singel_course":
                Course course = (Course) extras.getSerializable("Courses");
                extras.putString("course_id_main", course.getId());
                extras.putString("course_name", course.getTitle());
                toolbar.setTitle(course.getTitle());
                fragment = SingleStudy.newInstance(extras);
                break;
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
