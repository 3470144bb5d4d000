/*
 * Shows the notification list fragment and offers back and mark-all-read actions. The button
 * starts a request through ApiRequester, which is given this activity as its callback. getAPIB
 * builds the encrypted body from the current user id, and SuccessCallBack shows the server's
 * message as a toast.
 */
package com.elranex.android.Notification;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Model.CourseLockModel;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import retrofit2.Call;

/** The notifications screen: hosts the notification list and marks every notification read. */
public class Notification extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static final int NONE = 0;
    public static final String SET_ALL_READ = "https://api.example/index.php/data_model/notification/set_all_read";

    public ApiRequester networkCall;
    public List<String> lockedCourseIds = new ArrayList<>();
    public List<CourseLockModel> lockedCourses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        networkCall = new ApiRequester(this, this);
        findViewById(R.id.notificationBackTV).setOnClickListener(v -> finish());
        // Sends an empty data string, because getAPIB ignores both url and data and builds the
        // body from the user id alone.
        findViewById(R.id.markAllReadTV).setOnClickListener(v -> networkCall.request(SET_ALL_READ, "", true, false));
        // The fully qualified class name is needed because this activity is also called
        // Notification.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.notificationContainer, new com.elranex.android.Notification.Fragment.Notification()).commit();
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        // Serializes the body with Gson, encrypts the JSON with AES and passes the result to
        // setAllRead. MakeMyExam.userId is read at call time, so it must already be set.
        EncryptionData body = new EncryptionData();
        body.setUser_id(MakeMyExam.userId);
        return api.setAllRead(AES.encrypt(new Gson().toJson(body)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // optString returns an empty string when the response has no message key, so the toast
        // then shows blank text instead of throwing.
        Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
    }
}
