/*
 * Lists a course topic's items in a one-column RecyclerView and hands each row tap to
 * CourseItemOpener; it can also fetch a test's data and open the test screen. newInstance stores
 * the course detail and the list in fields and also as Gson JSON in the fragment arguments, so
 * onCreateView can rebuild them when a recreated fragment has empty fields. startTest records the
 * set, saves the course id in preferences and sends a get_test_data request. getAPIB builds that
 * request's encrypted payload from the test fields, and SuccessCallBack stores the response and
 * launches the test screen with the same fields as extras. Those fields must therefore hold the
 * chosen test's values before startTest runs.
 */
package app.courses.click;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.COURSEDETAIL.CourseDetail;
import com.elranex.android.Model.Video;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.CourseItemOpener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * A course topic's videos and tests in one list. Live rows count down to their attendance window;
 * a test row starts its test (a set-type-3 one timed) and an
 * attempted one opens its result.
 */
public class CourseVideoFragment extends Fragment implements ApiRequester.ResponseCallback {
    /**
     * Filled in onCreateView and used as the context for the opener, the requester, toasts and the
     * launched intent.
     */
    public Activity activity;
    public ArrayList<Video> videoList = new ArrayList<>();
    /**
     * Set by newInstance or restored from the arguments. startTest, getAPIB and SuccessCallBack
     * read its nested detail with no null checks, so it must be complete before a test is started.
     */
    public CourseDetail courseDetail;
    public UtkashRoom database;
    public CourseItemOpener opener;
    public RecyclerView recyclerView;
    /**
     * Set on each row tap to the tapped video.
     */
    public Video selectedVideo;
    /**
     * The tapped row's position at bind time; -1 means no row has been tapped yet.
     */
    public int selectedPosition = -1;
    public int playingPosition = -1;
    /**
     * Captured once, when the fragment object is created, and not refreshed here.
     */
    public long currentTime = System.currentTimeMillis();
    public boolean dialogShowing;
    public boolean downloadRequested;
    /**
     * "1" in any case marks the course as purchased. It stays "0" unless onCreateView finds a
     * value, and a purchased course skips the locked-row check.
     */
    public String isPurchased = "0";
    public String accessFlag = "0";
    public String inLibrary = "0";
    public String selectedSet = "";
    /**
     * testId through firstAttempt are sent by getAPIB or put on the test-screen intent exactly as
     * they stand when the request runs.
     */
    public String testId = "";
    public String testSeriesName = "";
    public String totalQuestions = "";
    public String resultDate = "";
    public String submissionType = "";
    public String firstAttempt = "1";

    /**
     * The fields give the values at once. The arguments keep JSON copies because a fragment the
     * system recreates gets only its arguments back, not these fields.
     */
    public static CourseVideoFragment newInstance(CourseDetail courseDetail, ArrayList<Video> videoList) {
        CourseVideoFragment fragment = new CourseVideoFragment();
        fragment.courseDetail = courseDetail;
        fragment.videoList = videoList;
        Bundle args = new Bundle();
        args.putString("course_detail", new Gson().toJson(courseDetail));
        args.putString("video_list", new Gson().toJson(videoList));
        fragment.setArguments(args);
        return fragment;
    }

    /** A set-type-3 test is timed: it asks for the test data of the set picked so far. */
    public static void startTimedTest(CourseVideoFragment fragment) {
        fragment.startTest(fragment.selectedSet, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        database = UtkashRoom.getInstance(activity);
        // Restores only when the field is empty, as after recreation. A null list from the JSON
        // keeps the empty default list.
        if (courseDetail == null && getArguments() != null) {
            Gson gson = new Gson();
            courseDetail = gson.fromJson(getArguments().getString("course_detail"), CourseDetail.class);
            ArrayList<Video> restored = gson.fromJson(getArguments().getString("video_list"), new TypeToken<ArrayList<Video>>() {}.getType());
            if (restored != null) videoList = restored;
        }
        // Built after the restore so it receives the restored course detail.
        opener = new CourseItemOpener(activity, courseDetail);
        // Each level of the nested detail is checked; if any level is missing, isPurchased stays
        // "0".
        if (courseDetail != null && courseDetail.getData() != null && courseDetail.getData().getCourseDetail() != null) {
            isPurchased = courseDetail.getData().getCourseDetail().getIsPurchased();
        }
        // The RecyclerView itself is the fragment's whole view, and no layout is inflated.
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new VideoListAdapter());
        return recyclerView;
    }

    /** Asks get_test_data for the selected test (and set), then opens the test screen. */
    public void startTest(String setId, boolean timed) {
        // A null set becomes "", so the payload and the set_id extra never carry null.
        selectedSet = setId == null ? "" : setId;
        // The course id is saved under "id" before the request goes out.
        PrefsManager.getInstance().editor.putString("id", courseDetail.getData().getCourseDetail().getId()).commit();
        // The body argument is empty because the real payload is built in getAPIB.
        new ApiRequester(this, activity).request("https://api.example/index.php/data_model/test/get_test_data", "", true, false);
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // The test, course and set ids are serialised to JSON by Gson and passed through
        // AES.encrypt; the encrypted string is the only argument to getTestData.
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setTest_id(testId);
        encryptionData.setCourse_id(courseDetail.getData().getCourseDetail().getId());
        encryptionData.setSet_id(selectedSet);
        return api.getTestData(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // The status must be the string "true". A missing status reads as "" through optString, so
        // it also fails, shows the server's message and opens nothing.
        if (!response.optString("status").equals("true")) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole response JSON is kept under test_series.
        PrefsManager.getInstance().putString("test_series", response.toString());
        // The target activity is named by the class-name string CourseListAdapter2.TEST_SCREEN.
        Intent intent = new Intent().setClassName(activity, CourseListAdapter2.TEST_SCREEN);
        intent.putExtra("status", false);
        intent.putExtra("testseriesid", testId);
        intent.putExtra("testseriesname", testSeriesName);
        intent.putExtra("course_id", courseDetail.getData().getCourseDetail().getId());
        intent.putExtra("TOTAL_QUESTIONS", totalQuestions);
        intent.putExtra("first_attempt", firstAttempt);
        intent.putExtra("result_date", resultDate);
        intent.putExtra("test_submission", submissionType);
        intent.putExtra("set_id", selectedSet);
        // optLong gives 0 when the response has no time.
        intent.putExtra("time", response.optLong("time"));
        Helper.openActivity(intent, activity);
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // A failure shows only a toast and resets no state.
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    public class VideoListAdapter extends RecyclerView.Adapter<CourseVideoHolder> {
        @Override
        public CourseVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CourseVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_study_item_new, parent, false));
        }

        @Override
        public void onBindViewHolder(CourseVideoHolder holder, int position) {
            // video and position are captured at bind time, so a tap reports the position the row
            // had when it was bound.
            Video video = videoList.get(position);
            holder.titleText.setText(video.getTitle());
            holder.rootLayout.setOnClickListener(v -> {
                selectedVideo = video;
                selectedPosition = position;
                // Both matches ignore case. With isPurchased "0" and is_locked "1", the row goes
                // to open whatever its file type. With isPurchased "1" and file_type "3", it goes
                // to playVideo. Every other case goes to open.
                if (!"1".equalsIgnoreCase(isPurchased) && "1".equalsIgnoreCase(video.getIs_locked())) {
                    opener.open(CourseContentAdapter.asItem(video));
                } else if ("3".equalsIgnoreCase(video.getFile_type())) {
                    opener.playVideo(CourseContentAdapter.asItem(video));
                } else {
                    opener.open(CourseContentAdapter.asItem(video));
                }
            });
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }
    }

    public class CourseVideoHolder extends RecyclerView.ViewHolder {
        /**
         * Gives a holder access to the enclosing fragment.
         */
        public CourseVideoFragment fragment = CourseVideoFragment.this;
        public LinearLayout rootLayout;
        public LinearLayout actionLayout;
        public TextView titleText;

        public CourseVideoHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.study_single_itemLL);
            // actionLayout is the same view as rootLayout, not a separate one.
            actionLayout = rootLayout;
            titleText = view.findViewById(R.id.study_item_titleTV);
        }
    }

    /** A live row: counts down to the class, then through its attendance window. */
    public class VideoViewHolder extends CourseVideoHolder {
        public TextView countdownView;
        public long durationMillis;
        /**
         * One second, in milliseconds.
         */
        public long intervalMillis = 1000;
        /**
         * Holds one of the codes listed on setAttendance.
         */
        public int attendance;

        public VideoViewHolder(View view) {
            super(view);
            countdownView = view.findViewById(R.id.count);
        }

        /** 0 not marked, 1 marked, 3 window open, 4 window closed. */
        public void setAttendance(int state) {
            // Only stores the code; nothing is redrawn here.
            attendance = state;
        }
    }
}
