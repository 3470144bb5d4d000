/*
 * Shows a monthly attendance report for one course in a calendar, three counters, a percentage bar
 * and a class list. The course, subject, topic and revert values are read from the launching
 * intent, then ApiRequester is asked for the report. ApiRequester calls back into getAPIB to build
 * the encrypted request for the month the calendar is showing, then into SuccessCallBack with the
 * JSON reply. A successful reply is parsed into ReportData, and its videos feed both
 * showAttendance and a LectureAdapter on the class list.
 */
package com.elranex.android.LiveClass.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.actions.DialogActionHandler;

import app.courses.callbacks.LectureAdapter;

import com.github.sundeepk.compactcalendarview.CompactCalendarController;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.liveclasses.Datum;
import com.elranex.android.home.model.reportModel.ReportData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ids.ApiRequester;
import app.ids.DataModelApi;

import events.CalendarEvent;

import clicks.FunctionClickListener;

import retrofit2.Call;

public class ReportActivity extends AppCompatActivity implements ApiRequester.ResponseCallback  {

    public TextView monthLabel,myClassLabel,attendedCount,totalAmountLayout,missedCount,upcomingCount,progressText;
    public ImageView nextMonth,backMonth,backImage;
    public CompactCalendarView calendarView;
    public RecyclerView classRecycler;
    public SimpleDateFormat monthYearFormat,monthFormat;
    /**
     * These start as empty strings, but onCreate overwrites them from the intent, and
     * getStringExtra gives null for any missing extra.
     */
    public String courseId = "",revertApi = "",topicId = "",subjectId="";
    public final static int DEFAULT_STATE = 0;
    /**
     * Only while this equals DEFAULT_STATE does showAttendance also tint the selected day with
     * today's status colour.
     */
    public int selectionMode = DEFAULT_STATE;
    /**
     * Server time taken from the last successful reply. showAttendance compares it directly with
     * each entry's start date, so both are treated as seconds.
     */
    public Long attendanceTime;
    public ProgressBar progressBar;
    public String currentColorHex = "";

    public ReportActivity(){
        Calendar.getInstance(Locale.getDefault());
        new SimpleDateFormat("dd-M-yyyy hh:mm:ss a", Locale.getDefault());
        this.monthYearFormat = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
        this.monthFormat = new SimpleDateFormat("MM-yyyy", Locale.getDefault());
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.setupActivity(ReportActivity.this);
        setContentView(R.layout.activity_report);

        if (getIntent()!=null){
            courseId = getIntent().getStringExtra("course_id");
            revertApi = getIntent().getStringExtra("revert_api");
            subjectId = getIntent().getStringExtra("subject_id");
            topicId = getIntent().getStringExtra("topic_id");
        }

        // Created before the listeners below so the month-scroll listener can capture it and issue
        // new requests with it.
        ApiRequester apiRequester = new ApiRequester(this, this);

        monthLabel = findViewById(R.id.monthwithdate);
        nextMonth = findViewById(R.id.nextmonth);
        backMonth = findViewById(R.id.backmonth);
        classRecycler = findViewById(R.id.myclassrec);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);

        attendedCount = findViewById(R.id.Attendedcount);
        missedCount = findViewById(R.id.Missedcount);
        upcomingCount = findViewById(R.id.Upcomingcount);
        totalAmountLayout = findViewById(R.id.total_amount_layout);
        calendarView = findViewById(R.id.compactcalendar_view);
        backImage = findViewById(R.id.image_back);
        myClassLabel = findViewById(R.id.myclass);


        calendarView.setUseThreeLetterAbbreviation(true);
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.setIsRtl(false);
        calendarView.b.F = false;
        calendarView.invalidate();
        calendarView.invalidate();

        backImage.setOnClickListener(new FunctionClickListener(new DialogActionHandler(ReportActivity.this,1)));
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In right-to-left mode the "next" arrow moves to the previous month
                CompactCalendarController controller = calendarView.b;
                if (controller.H) {
                    controller.o();
                } else {
                    controller.m();
                }
                calendarView.invalidate();
            }
        });
        backMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompactCalendarController controller = calendarView.b;
                if (controller.H) {
                    controller.m();
                } else {
                    controller.o();
                }
                calendarView.invalidate();
            }
        });
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // The label is taken from the calendar's current month rather than from
                // firstDayOfNewMonth. getAPIB reads the same value, so the header and the request
                // always name the same month.
                monthLabel.setText(monthYearFormat.format(calendarView.getFirstDayOfCurrentMonth()));
                apiRequester.request("https://api.example/index.php/data_model/attendance/get_attendance_report","",true,false);
            }

        });
        monthLabel.setText(monthYearFormat.format(calendarView.getFirstDayOfCurrentMonth()));
        // The report is requested here for the first month. Scrolling months relabels the header
        // and fetches the report for the new month.
        apiRequester.request("https://api.example/index.php/data_model/attendance/get_attendance_report","",true,false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Relabels on return to the screen, so the header matches the calendar's current month
        // even if it changed while the activity was away.
        monthLabel.setText(monthYearFormat.format(calendarView.getFirstDayOfCurrentMonth()));
    }

    @Override
    public Call<String> getAPIB(String endPoint, String jsonReq, DataModelApi apiService) {
        switch (endPoint) {

            case "https://api.example/index.php/data_model/attendance/get_attendance_report":
                EncryptionData encryptionData = new EncryptionData();
                // The request month is the calendar's current month formatted as MM-yyyy with the
                // dash removed, so month 03 of year YYYY is sent as 03YYYY.
                encryptionData.setMmyyyy(monthFormat.format(calendarView.getFirstDayOfCurrentMonth()).replace("-",""));
                encryptionData.setCourse_id(courseId);
                encryptionData.setSubject_id(subjectId);
                encryptionData.setTopic_id(topicId);
                encryptionData.setRevert_api(revertApi);
                // The fields are serialised to JSON with Gson and passed through AES.encrypt, and
                // the result is the only argument of the report call.
                return apiService.getAttendanceReport(AES.encrypt(new Gson().toJson(encryptionData)));

        }
        // Any endpoint other than the attendance report gets null here.
        return null;

    }


    @Override
    public void SuccessCallBack(JSONObject result, String url, String inputParams, boolean cache) throws JSONException {
        switch (url) {

            case "https://api.example/index.php/data_model/attendance/get_attendance_report":
                try {
                    Gson gson = new Gson();
                    // The status flag is compared as a string, so only a value that reads exactly
                    // "true" counts as success.
                    if (result.optString("status").equals("true")) {
                        ReportData reportData = gson.fromJson(result.getJSONObject("data").toString(), ReportData.class);
                            // optLong gives 0 when "time" is absent. A start date above 0 then
                            // counts as in the future.
                            attendanceTime = result.optLong("time");
                            showAttendance(reportData.getVideos(),attendanceTime);
                            // The same video list and time are passed to the adapter, so the list
                            // and the calendar show the same entries.
                            LectureAdapter lectureAdapter = new LectureAdapter(ReportActivity.this,reportData.getVideos(),attendanceTime);
                            classRecycler.setAdapter(lectureAdapter);
                            classRecycler.setNestedScrollingEnabled(false);


                    } else {
                        // When auth_code is absent, an empty string is passed instead. A missing
                        // "message" makes getString throw, and that is caught below like any parse
                        // failure.
                        RetrofitResponse.handleError(ReportActivity.this, result.has("auth_code") ? result.getString("auth_code") : "", result.getString("message"), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    @Override
    public void ErrorCallBack(String error, String url, String inputParams) {

    }

    // Checks whether the given timestamp in seconds falls on the current day
    public boolean isToday(Long timeInSeconds){
        // Converts seconds to the milliseconds Calendar expects. Both dates are then compared by
        // year and day of year in the device's default time zone.
        long timestamp = timeInSeconds * 1000;

        Calendar today = Calendar.getInstance();

        Calendar eventDate = Calendar.getInstance();
        eventDate.setTimeInMillis(timestamp);

        return today.get(Calendar.YEAR) == eventDate.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == eventDate.get(Calendar.DAY_OF_YEAR);
    }
    /**
     * Each entry falls into exactly one bucket. Upcoming needs flag "0" and a start date later
     * than currentTime. Present needs flag "1". Anything else is absent, including a "0" whose
     * start has passed. For example, flag "0" with start 500 and currentTime 400 is upcoming, but
     * with currentTime 600 it is absent. Entries dated today colour the current-day background
     * instead of being passed to calendarView.a. When several fall on today, the last one in the
     * list sets the colour.
     */
    public void showAttendance(List<Datum> list,Long currentTime){
        // Cleared first so a colour from an earlier reply can't be reused when no entry falls on
        // today.
        currentColorHex = "";
        int attendanceDoneCount = 0,attendanceNotDoneCount=0,upcomingCount = 0;
        for (Datum attendance : list) {
            if (attendance.getIs_att_done().equals("0") && Long.parseLong(attendance.getStartdate())>currentTime){
                upcomingCount++;
                if (isToday(Long.parseLong(attendance.getStartdate()))){
                    calendarView.setCurrentDayBackgroundColor(Color.parseColor("#FED500"));
                    currentColorHex = "#FED500";
                }else {
                    // Non-today entries are passed to calendarView.a as a CalendarEvent with their
                    // colour, start time in milliseconds and a label.
                    calendarView.a(new CalendarEvent(Color.parseColor("#FED500"), Long.parseLong(attendance.getStartdate()) * 1000, "Upcoming"));
                }
            }else if(attendance.getIs_att_done().equals("1")){
                attendanceDoneCount++;
                if (isToday(Long.parseLong(attendance.getStartdate()))){
                    currentColorHex = "#7CDBA2";
                    calendarView.setCurrentDayBackgroundColor(Color.parseColor("#7CDBA2"));
                }else {
                    calendarView.a(new CalendarEvent(Color.parseColor("#7CDBA2"), Long.parseLong(attendance.getStartdate()) * 1000, "Present"));
                }

            }else{
                attendanceNotDoneCount++;
                if (isToday(Long.parseLong(attendance.getStartdate()))){
                    currentColorHex = "#FB7676";
                    calendarView.setCurrentDayBackgroundColor(Color.parseColor("#FB7676"));
                }else {
                    calendarView.a(new CalendarEvent(Color.parseColor("#FB7676"), Long.parseLong(attendance.getStartdate()) * 1000, "Absent"));
                }
            }
            calendarView.invalidate();
        }
        if (list.size() > 0) {
            float totalConducted = attendanceDoneCount + attendanceNotDoneCount;
            // Upcoming classes count in the denominator, so 3 present, 1 absent and 1 upcoming
            // gives 300 / 5 = 60.00%. The int product is divided by a float, so the fraction is
            // kept.
            float percentage = 100 * attendanceDoneCount / (totalConducted + upcomingCount);
            myClassLabel.setVisibility(View.VISIBLE);
            attendedCount.setText(String.valueOf(attendanceDoneCount));
            missedCount.setText(String.valueOf(attendanceNotDoneCount));
            this.upcomingCount.setText(String.valueOf(upcomingCount));
            progressText.setText(String.format(Locale.US, "%.2f", percentage) + "%");
            // The bar gets the percentage truncated to a whole number, so 66.67% shows as 66.
            progressBar.setProgress((int) percentage);
            // The total is the full list size, upcoming entries included.
            this.totalAmountLayout.setText("Total Conducted Classes " + list.size());
        }else {
            myClassLabel.setVisibility(View.GONE);
            attendedCount.setText("0");
            missedCount.setText("0");
            this.upcomingCount.setText("0");
            progressText.setText("0%");
            progressBar.setProgress(0);
            totalAmountLayout.setText("Total Conducted Classes " + list.size());
        }
        // Only runs when some entry fell on today and set a colour.
        if (!currentColorHex.equals("") && selectionMode == DEFAULT_STATE)
            calendarView.setCurrentSelectedDayBackgroundColor(Color.parseColor(currentColorHex));
    }

}
