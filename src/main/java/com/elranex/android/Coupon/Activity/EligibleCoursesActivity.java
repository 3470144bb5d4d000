/*
 * Lists the courses a coupon applies to through CouponAdapter2. The list, the discount and the
 * coupon id all come from the launching intent's extras.
 */
package com.elranex.android.Coupon.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Coupon.Models.CoursesCoupon;
import com.elranex.android.R;

import java.util.ArrayList;

import app.poll.ui.CouponAdapter2;

/** The courses a coupon applies to, each with its discount and a buy button. */
public class EligibleCoursesActivity extends AppCompatActivity {
    public static int INITIAL_VALUE;
    public RecyclerView courseRecycler;
    public ArrayList<CoursesCoupon> courses;
    public String discount, couponId;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligible_courses);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The extra must hold an ArrayList of CoursesCoupon. The cast is unchecked, so a list of
        // another type fails only when an element is used.
        courses = (ArrayList<CoursesCoupon>) getIntent().getSerializableExtra("eligible_courses");
        discount = getIntent().getStringExtra("discount");
        couponId = getIntent().getStringExtra("id");
        courseRecycler = findViewById(R.id.eligibleRV);
        courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the course list and the discount text as they came in the intent, with
        // an empty string as its last argument.
        courseRecycler.setAdapter(new CouponAdapter2(this, courses, discount, ""));
    }
}
