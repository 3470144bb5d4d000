/*
 * Completes a course transfer by sending transfer_course again with the OTP, for the mobile number
 * and course ids that CourseTransferActivity passed in the intent extras. An OTP can be typed, or
 * pulled out of an SMS text by readOtpFromSms. The screen closes only after a successful response
 * while confirmedOtp is non-empty.
 */
package com.elranex.android.CourseTransfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.MakeMyExam;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ids.ApiRequester;
import app.ids.DataModelApi;
import app.listeners3.ActionInvoker;
import app.ui.actions.ViewActionFunction;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * The OTP step of a course transfer: the OTP sent by transfer_course is entered (or read from the
 * SMS) and sent back with the same transfer; "Resend" asks for a new one.
 */
public class OtpActivity extends AppCompatActivity implements ApiRequester.ResponseCallback {
    public static final String TRANSFER_COURSE = "https://api.example/index.php/data_model/payment/transfer_course";

    public ApiRequester networkCall;
    public EditText otpInput;
    public EditText otpField1;
    public EditText otpField2;
    public EditText otpField3;
    public EditText otpField4;
    public EditText otpField5;
    public EditText otpField6;
    public EditText otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6, otpBox7;
    public String otp = "";
    public String confirmedOtp = "";
    public String otpValue = "";
    public boolean resendRequested;
    public ActivityResultLauncher<Intent> smsConsentLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        networkCall = new ApiRequester(this, this);
        otpInput = findViewById(R.id.otpET);
        // Every otpField and otpBox name points at the one otpET input, so code that writes or
        // reads any of them works on the same view.
        otpField1 = otpField2 = otpField3 = otpField4 = otpField5 = otpField6 = otpInput;
        otpBox1 = otpBox2 = otpBox3 = otpBox4 = otpBox5 = otpBox6 = otpBox7 = otpInput;
        findViewById(R.id.otpVerifyBtn).setOnClickListener(new FunctionClickListener(new ViewActionFunction(this, 3)));
        findViewById(R.id.otpResendTV).setOnClickListener(new FunctionClickListener(new ActionInvoker(this, 0)));
    }

    /** The six-digit code of the SMS goes into the OTP field. */
    public void readOtpFromSms(String message) {
        if (message == null) {
            return;
        }
        // find takes the first run of six digits anywhere in the text: "Code 482913 expires" gives
        // "482913", and "1234567" matches "123456". A message with no such run leaves the field as
        // it was.
        Matcher matcher = Pattern.compile("\\d{6}").matcher(message);
        if (matcher.find()) {
            otpValue = matcher.group();
            otpInput.setText(otpValue);
        }
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi api) {
        EncryptionData body = new EncryptionData();
        body.setUser_id(MakeMyExam.userId);
        // Mobile and course ids come from the intent, not from any field here, so they stay the
        // ones the transfer was started with.
        body.setMobile(getIntent().getStringExtra("mobile"));
        body.setCourse_id(getIntent().getStringExtra("course_id"));
        // confirmedOtp is sent as it is; while it is still empty, the request carries an empty
        // OTP.
        body.setOtp(confirmedOtp);
        return api.transferCourse(AES.encrypt(new Gson().toJson(body)));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();
        // Every response shows its message; a "true" status while confirmedOtp is empty keeps the
        // screen open so the code can be entered.
        if (response.optString("status").equals("true") && !confirmedOtp.isEmpty()) {
            finish();
        }
    }

    @Override
    public void ErrorCallBack(String error, String url, String data) {
    }
}
