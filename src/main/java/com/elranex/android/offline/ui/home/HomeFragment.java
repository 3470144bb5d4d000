/*
 * Shows the home dashboard: a set of tile layouts, each wired to a destination in the activity's
 * nav host, plus two header texts filled from stored preferences. Some tiles write static fields
 * on the destination classes or on DashboardActivityOffline (URL, title, menu type) just before
 * navigating, so those values are already set when the destination opens. The header is refreshed
 * on every resume. A countdown timer, when present, is cancelled on pause and started again on
 * resume.
 */
package com.elranex.android.offline.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.DashboardActivityOffline;
import com.elranex.android.offline.ui.WebViewFragement;
import com.elranex.android.offline.ui.attendance.AttendanceFragment;
import com.elranex.android.offline.ui.support.SupportApiFragment;

public class HomeFragment extends Fragment {

    public LinearLayout timeTableLayout, testDetailsLayout, paymentHistory, helpDeskLayout,
            admitCardLayout, studyKitLayout, attendanceLayout, holidayLayout, contactUsLayout,
            messageToLayout, feedbackLayout, padhaikiChaupalLayout;
    /**
     * Static, so every instance shares them and each onViewCreated reassigns them to the most
     * recently inflated view.
     */
    public static TextView studentName, batchName;
    public Activity activity;
    public int pageCount = 1, totalPageCount;
    /**
     * Null-checked in onPause and onResume; both do nothing with it while it is null.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null when the host context is not an Activity. Some listeners navigate through this
        // field, while others use requireActivity, which throws instead when no activity is
        // attached.
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; view lookups and listeners are set up in onViewCreated, once the
        // view exists.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every id must exist in fragment_home, because a missing one yields null and its
        // setOnClickListener call below would throw.
        timeTableLayout = view.findViewById(R.id.timeTableLayout);
        studentName = view.findViewById(R.id.studentName);
        batchName = view.findViewById(R.id.batchName);
        testDetailsLayout = view.findViewById(R.id.testDetailsLayout);
        helpDeskLayout = view.findViewById(R.id.helpDeskLayout);
        admitCardLayout = view.findViewById(R.id.admitCardLayout);
        studyKitLayout = view.findViewById(R.id.studyKitLayout);
        paymentHistory = view.findViewById(R.id.paymentHistory);
        attendanceLayout = view.findViewById(R.id.attendanceLayout);
        holidayLayout = view.findViewById(R.id.holidayLayout);
        contactUsLayout = view.findViewById(R.id.contactUsLayout);
        messageToLayout = view.findViewById(R.id.messageToLayout);
        feedbackLayout = view.findViewById(R.id.feedbackLayout);
        padhaikiChaupalLayout = view.findViewById(R.id.padhaikiChaupalLayout);

        // Plain tiles like this one pass no arguments; the destination id alone picks the screen.
        admitCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_admit_card);
            }
        });

        contactUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_important_links);
            }
        });

        paymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_payment_history);
            }
        });

        studyKitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before navigate so the values are in place when nav_attendance opens. This
                // tile and the attendance tile share that destination and differ only in URL and
                // title.
                AttendanceFragment.url = "https://courses.school.example/admin/offlineapp/inventory.php";
                AttendanceFragment.title = "Student Kit";
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_attendance);
            }
        });

        attendanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title comes from a string resource here, while the student kit tile uses a
                // literal.
                AttendanceFragment.url = "https://courses.school.example/admin/offlineapp/attendance.php";
                AttendanceFragment.title = getString(R.string.menu_attendance);
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.nav_attendance);
            }
        });

        messageToLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu type and title are set on SupportApiFragment before nav_support opens.
                SupportApiFragment.MENU_TYPE = 1;
                SupportApiFragment.title = "Message to CEO";
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.nav_support);
            }
        });

        helpDeskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_student_guideline);
            }
        });

        padhaikiChaupalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar title and the WebViewFragement URL are both static. The holiday tile
                // reuses nav_webview with a different address, so whichever tile was tapped last
                // decides what that screen loads.
                DashboardActivityOffline.title = "Padhai Ki Chaupal";
                WebViewFragement.url = "https://form.school.example/uploads/offline-support/discussion/mobile.php";
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.nav_webview);
            }
        });

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.nav_feedback);
            }
        });

        holidayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashboardActivityOffline.title = "Holiday";
                // The same web view destination is pointed at a PDF address here.
                WebViewFragement.url = "https://publications.school.example/offline-student/assets/images/student-holiday.pdf";
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.nav_webview);
            }
        });

        testDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.nav_exam_details);
            }
        });

        timeTableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar is hidden before the timetable opens, and nothing in this class
                // shows it again.
                DashboardActivityOffline.hideToolbar();
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.nav_timeTable);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling on pause keeps the timer from ticking while the screen is in the background.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(countDownTimer!=null) {
            // CountDownTimer.start begins again from the full duration, not from where cancel
            // stopped it.
            countDownTimer.start();
        }
        // Read on every resume, so values stored while another screen was open appear on return; a
        // stored reg_number of 1234 shows "Registration Number: 1234".
        studentName.setText("Registration Number: " + AppUtils.getPreference(activity, "reg_number"));
        batchName.setText(AppUtils.getPreference(activity, "batch_name"));
    }
}
