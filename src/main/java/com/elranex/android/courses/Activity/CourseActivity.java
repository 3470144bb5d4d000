/*
 * Reads frag_type and titles from the intent, picks a fragment for it, and places that fragment in
 * fragment_container with the intent's extras as its arguments. Some cases add keys to those
 * extras first so the fragment sees them. course_invoice instead forwards all extras to the
 * purchase screen and finishes. An empty frag_type, or a fragment class that cannot be created,
 * leaves the container empty.
 */
package com.elranex.android.courses.Activity;

import android.content.Intent;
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
        // getString with a default never returns null, which the String switch below relies on; a
        // switch on null would throw.
        fragType = extras.getString("frag_type", "");
        contentType = extras.getString("content_type", "");
        topicName = extras.getString("title", "");
        courseTitle = extras.getString("course_name", "");
        // The course name wins over the topic title; several cases below overwrite this title.
        toolbar.setTitle(!TextUtils.isEmpty(courseTitle) ? courseTitle : topicName);

        Fragment fragment = null;
        switch (fragType) {
            case "single_study":
                fragment = SingleStudy.newInstance(extras);
                break;
            case "singel_course":
                // The Course must be stored under "Courses"; its id and title are copied into
                // course_id_main and course_name for SingleStudy.
                Course course = (Course) extras.getSerializable("Courses");
                extras.putString("course_id_main", course.getId());
                extras.putString("course_name", course.getTitle());
                toolbar.setTitle(course.getTitle());
                fragment = SingleStudy.newInstance(extras);
                break;
            case "examprep":
                toolbar.setTitle(topicName);
                fragment = createFragment("com.elranex.android.courses.Fragment.ExamPrepLayer1", extras);
                break;
            case "exampreplast":
                toolbar.setTitle(topicName);
                fragment = createFragment("com.elranex.android.courses.Fragment.ExamPrepLayer2", extras);
                break;
            case "course_invoice":
                // The invoice of the chosen courses is the purchase screen's.
                Intent intent = new Intent().setClassName(this, "com.elranex.android.Payment.PurchaseActivity");
                intent.putExtras(extras);
                startActivity(intent);
                finish();
                return;
            case "seeall_course_list":
                // The list fragment reads the category under "category", so the course_categry
                // value is copied to that key.
                extras.putSerializable("category", extras.getSerializable("course_categry"));
                toolbar.setTitle(R.string.all_courses);
                fragment = createFragment("com.elranex.android.courses.Fragment.CommonFragForList", extras);
                break;
            default:
                // The course lists: All Courses, My Courses, My Cart, faq, My Scorecard, Practice,
                // search_course, My Emi Courses.
                if (!TextUtils.isEmpty(fragType)) {
                    toolbar.setTitle(fragType);
                    fragment = createFragment("com.elranex.android.courses.Fragment.CommonFragForList", extras);
                }
                break;
        }
        // fragment stays null for an empty frag_type or when createFragment fails, and then
        // nothing is committed.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    /** Creates a fragment by its class name with the extras as arguments, as a FragmentFactory does. */
    public Fragment createFragment(String className, Bundle args) {
        try {
            // The class needs a public no-argument constructor; any reflective failure, such as a
            // wrong class name, returns null instead of throwing.
            Fragment fragment = (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
