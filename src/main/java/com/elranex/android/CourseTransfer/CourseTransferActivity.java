/*
 * Lets the signed-in user hand purchased courses to another account through two requests that
 * share getAPIB and SuccessCallBack and are told apart by URL. onCreate reads the courses from the
 * local Room store. search_user then checks the typed mobile number and shows the found user's
 * name in a dialog, and transfer_course sends the chosen course ids. A successful transfer opens
 * OtpActivity with the same mobile number and id string and closes this screen. The mobile input
 * is read again for each request and for the dialog, so each step uses whatever the field holds at
 * that moment.
 */
package com.elranex.android.CourseTransfer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.Courselist;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.table.MycourseTable;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.listeners3.ViewClickListener;
import app.ui.actions.ScreenActionFunction;
import app.ui.click.ViewClickHandler;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * Moves purchased courses to another user: the mobile number is looked up (search_user), the
 * courses to move are picked and confirmed, and transfer_course sends the OTP that OtpActivity
 * checks.
 */
public class CourseTransferActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    /**
     * Both URLs are matched with equals in getAPIB and SuccessCallBack, so a request sent to any
     * other address is handled as a transfer.
     */
    public static final String SEARCH_USER = "https://api.example/index.php/data_model/users/search_user";
    public static final String TRANSFER_COURSE = "https://api.example/index.php/data_model/payment/transfer_course";

    public ApiRequester networkCall;
    public EditText mobileNumberInput;
    public Button actionButton;
    public Button transferButton;
    public TextView titleText;
    public View contentLayout;
    public RecyclerView courseRecycler;
    public Dialog transferDialog;
    public List<Courselist> courseList = new ArrayList<>();
    /**
     * Only the ids in selectedCourses reach the server; courseList holds every course read from
     * Room, and the adapter writes each box's state into the course's select flag.
     */
    public List<Courselist> selectedCourses = new ArrayList<>();

    /** The purchased courses, each with a check box; a checked course enables the transfer button. */
    public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Courselist> courses;

        public CourseAdapter(List<Courselist> courses) {
            this.courses = courses;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare CheckBox built in code, so the holder needs no view lookups and
            // onBindViewHolder casts itemView back to CheckBox.
            CheckBox checkBox = new CheckBox(parent.getContext());
            checkBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(checkBox) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            Courselist course = courses.get(position);
            checkBox.setText(course.getTitle());
            // The old listener is removed before setChecked, because a recycled box still carries
            // the previous row's listener and would otherwise write this row's state into another
            // course.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(course.isSelect());
            checkBox.setOnCheckedChangeListener((button, checked) -> {
                // The flag goes on the Courselist object itself, the same instance held in the
                // list, so the choice survives scrolling and rebinding.
                course.setSelect(checked);
                transferButton.setEnabled(true);
            });
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_transfer);
        // This activity is both the context and the callback, so responses come back to getAPIB
        // and SuccessCallBack below.
        networkCall = new ApiRequester(this, this);
        mobileNumberInput = findViewById(R.id.transferMobileET);
        actionButton = findViewById(R.id.transferActionBtn);
        transferButton = actionButton;
        // the found user's Continue retitles this button "Course Transfer", the label ViewClickHandler 1 reads
        titleText = actionButton;
        contentLayout = findViewById(R.id.transferContentLL);
        courseRecycler = findViewById(R.id.transferCourseRV);
        courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        Gson gson = new Gson();
        // Type "2" courses are read before type "1", so they come first in courseList; each
        // MycourseTable row becomes a Courselist through a Gson round trip, which carries over
        // only fields whose JSON names match.
        for (String type : new String[]{"2", "1"}) {
            for (MycourseTable table : UtkashRoom.getInstance(this).getCourseStorage().getCourses(MakeMyExam.userId, type)) {
                courseList.add(gson.fromJson(gson.toJson(table), Courselist.class));
            }
        }
        actionButton.setOnClickListener(new ViewClickHandler(this, 1));
        findViewById(R.id.transferLogoutTV).setOnClickListener(new FunctionClickListener(new ScreenActionFunction(this, 1)));
    }

    /**
     * Joins the ids in selection order with commas and no trailing separator: ids 7, 12 and 30
     * give "7,12,30", and an empty selection gives an empty string.
     */
    public String selectedCourseIds() {
        StringBuilder ids = new StringBuilder();
        for (Courselist course : selectedCourses) {
            ids.append(ids.length() == 0 ? "" : ",").append(course.getId());
        }
        return ids.toString();
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // The whole body is turned into JSON and encrypted with AES before it is handed to the API
        // method.
        EncryptionData body = new EncryptionData();
        body.setUser_id(MakeMyExam.userId);
        body.setMobile(mobileNumberInput.getText().toString());
        if (url.equals(SEARCH_USER)) {
            return api.searchUser(AES.encrypt(new Gson().toJson(body)));
        }
        // course_id is added only for transfer_course; the search request carries just user_id and
        // mobile.
        body.setCourse_id(selectedCourseIds());
        return api.transferCourse(AES.encrypt(new Gson().toJson(body)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // Any status other than the string "true" stops here with the server's message, so no
        // dialog opens and OtpActivity is not started.
        if (!response.optString("status").equals("true")) {
            Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        if (url.equals(SEARCH_USER)) {
            JSONObject user = response.getJSONObject("data");
            // Continue is given a null listener and its real one is set after show(), because
            // getButton returns the button only once the dialog is shown, and a listener set this
            // way keeps the dialog from closing itself on tap.
            transferDialog = new AlertDialog.Builder(this).setTitle(user.optString("name"))
                    .setMessage(mobileNumberInput.getText().toString())
                    .setPositiveButton("Continue", null).show();
            ((AlertDialog) transferDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ViewClickListener(this, user, 0));
        } else {
            // The same comma-joined ids and mobile number go to OtpActivity, which sends them
            // again with the OTP; finish() takes this screen off the back stack.
            startActivity(new Intent(this, OtpActivity.class).putExtra("mobile", mobileNumberInput.getText().toString())
                    .putExtra("course_id", selectedCourseIds()));
            finish();
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
    }
}
