/*
 * The first step of building a test: loads the user's courses from get_my_courses into a tappable
 * list and keeps a language choice. The request is sent at the end of onCreateView. Its response
 * replaces courseList and redraws the adapter, which reads the fragment's list directly. Row taps
 * and the Next button go to listener objects built with this fragment's adapter and view.
 */
package com.elranex.android.CreateTest.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.Model.Courselist;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.clicks2.CreateTestOneCloseListener;
import app.clicks2.MultiActionClickListener;
import app.clicks2.SwitchClickListener;
import app.dispatch2.RunnableDispatcher;
import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

/**
 * Step one of creating a test: tick the courses (get_my_courses) and pick the language.
 */
public class CreateTestFragmentOne extends Fragment implements ApiRequester.ResponseCallback {
    public static final int STATE = 0;
    public Activity activity;
    public Context mContext;
    public List<Courselist> courseList = new ArrayList<>();
    public List<CourseLockModel> lockList = new ArrayList<>();
    public List<String> lockedCourseIds = new ArrayList<>();
    /**
     * Empty until the first tap on the language label; after that it is only "1" or "2".
     */
    public String language = "";
    public Button nextButton;
    public TextView selectedCountText;
    public CourseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_test, container, false);
        activity = getActivity();
        mContext = activity;
        new RunnableDispatcher(this, 6).run();
        selectedCountText = view.findViewById(R.id.selectedCountText);
        selectedCountText.setText("Select single or multiple Courses(S)");
        nextButton = view.findViewById(R.id.nextBtn);
        // The layout is shared with the later steps, so the controls for test type and question
        // count are hidden here.
        view.findViewById(R.id.testTypeText).setVisibility(View.GONE);
        view.findViewById(R.id.questionCountInput).setVisibility(View.GONE);
        TextView languageText = view.findViewById(R.id.languageText);
        String[] languages = getResources().getStringArray(R.array.dialog_choose_language_array);
        languageText.setOnClickListener(v -> {
            // Tapping flips between "1" and "2", and a starting "" is treated like "2": the first
            // tap gives "1" and shows languages[0], the next gives "2" and shows languages[1]. The
            // string array needs at least two entries.
            language = "1".equals(language) ? "2" : "1";
            languageText.setText(languages[Integer.parseInt(language) - 1]);
        });
        view.findViewById(R.id.closeBtn).setOnClickListener(new CreateTestOneCloseListener(this));
        nextButton.setOnClickListener(new SwitchClickListener(this, view, 0));
        RecyclerView recyclerView = view.findViewById(R.id.courseRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CourseAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The request is sent after the adapter is attached, so the response has an adapter to
        // notify.
        new ApiRequester(this, mContext).request("https://api.example/index.php/data_model/course/get_my_courses", "", true, false);
        return view;
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData encryptionData = new EncryptionData();
        encryptionData.setUser_id(MakeMyExam.userId);
        // Only user_id is sent, as encrypted JSON.
        return api.getMyCourses(AES.encrypt(new Gson().toJson(encryptionData)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) {
        // The list is replaced only when status is "true" and data is an array; any other reply
        // keeps the courses already shown.
        if (response.optString("status").equals("true") && response.optJSONArray("data") != null) {
            courseList.clear();
            courseList.addAll(Helper.parseList(response.optJSONArray("data").toString(), Courselist.class));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
        // Errors only show a toast; the list is left unchanged.
        Helper.showToast(error, mContext);
    }

    public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {
        public final CreateTestFragmentOne outer = CreateTestFragmentOne.this;
        public Context context;

        public CourseAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CourseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_issue, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
            // Reads the outer courseList, not a copy, so the clear and addAll in SuccessCallBack
            // show up on the next notify.
            Courselist course = courseList.get(position);
            holder.title.setText(course.getTitle());
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not a course is ticked.
            holder.checkIcon.setVisibility(course.isSelect() ? View.VISIBLE : View.INVISIBLE);
            holder.itemLayout.setOnClickListener(new MultiActionClickListener(this, course, holder, 0));
        }

        @Override
        public int getItemCount() {
            return courseList.size();
        }

        public class CourseViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkIcon;
            public TextView title;
            public View itemLayout;

            /**
             * Views come from item_report_issue: the whole row is the click target, and checkBox
             * is an image shown when the course is selected.
             */
            public CourseViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView;
                checkIcon = itemView.findViewById(R.id.checkBox);
                title = itemView.findViewById(R.id.issueTitleTxt);
            }
        }
    }
}
