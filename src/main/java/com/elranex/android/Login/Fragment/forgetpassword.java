/*
 * Requests a verification code for a mobile number or email, then opens the OTP screen with screen
 * type 2. isMobile and inputValue are read only when getAPIB builds the request: isMobile chooses
 * the body field and inputValue its value. On success, inputValue is copied to
 * Constants.mobileNumber for the OTP screen to show, and a copy of the arguments travels with it.
 * The is_change_pass argument sets both verifyWithSavedUser and useSavedUser. Error statuses go to
 * the shared handler, and failed calls become a toast.
 */
package com.elranex.android.Login.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.Constants;
import com.elranex.android.pojo.Userinfo.Data;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.ids.DataModelApi;
import app.listeners3.ActionInvoker;
import app.ui.actions.ActionHandler;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * Forgot password: a mobile number or email gets a verification code, then the OTP screen
 * (screen 2) checks it before a new password is set.
 */
public class forgetpassword extends MainFragment {
    public Context context;
    public EditText inputField;
    /**
     * Starts empty; whatever value it holds when the request is built is what gets sent.
     */
    public String inputValue = "";
    /**
     * isMobile true sends inputValue as mobile; false sends it as email. Nothing is sent in the
     * other field.
     */
    public boolean isMobile, verifyWithSavedUser, useSavedUser;
    public Data userData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // A signed-in user resetting from the profile must enter the number or email on record.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // A missing argument or Bundle gives false, so the plain forgot-password path is the
        // default.
        verifyWithSavedUser = args.getBoolean("is_change_pass", false);
        useSavedUser = verifyWithSavedUser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forget_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputField = view.findViewById(R.id.forgetInput);
        view.findViewById(R.id.sendOtpBtn).setOnClickListener(new FunctionClickListener(new ActionHandler(this, 6)));
        view.findViewById(R.id.backBtn).setOnClickListener(new FunctionClickListener(new ActionInvoker(this, 4)));
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi service) {
        // Only the send-verification URL builds a call; any other URL returns null.
        if (url.equals("https://api.example/index.php/data_model/users/send_verification_otp")) {
            EncryptionData body = new EncryptionData();
            if (isMobile) {
                body.setMobile(inputValue);
            } else {
                body.setEmail(inputValue);
            }
            body.setOtp("");
            // is_registration "0" marks this as not a sign-up (otpverification sends "1" for
            // screen 7), and resend "0" marks a first send, not a repeat.
            body.setIs_registration("0");
            body.setResend("0");
            return service.sendVerificationOtp(AES.encrypt(new Gson().toJson(body)));
        }
        return null;
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        if (response.optString("status").equals("true")) {
            // Stored statically so the OTP screen can display it. When the input was an email,
            // this field holds the email.
            Constants.mobileNumber = inputValue;
            // A copy, not the same Bundle, goes on, so is_change_pass and the other extras reach
            // the OTP screen without the two fragments sharing one object.
            Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
            Helper.openScreen(activity, "", 2, "otpverification", true, bundle);
        } else {
            RetrofitResponse.handleError(activity, response.optString("auth_code"), response.optString("message"), false);
        }
    }

    @Override
    public void ErrorCallBack(String message, String url, String data) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
