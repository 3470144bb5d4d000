/*
 * Collects a new user's details on a sign-up screen. The mobile number is prefilled from the
 * static Constants.mobileNumber, and an optional referral code comes from the fragment arguments.
 * getAPIB is called back with a URL and the API service, and returns a call only for the
 * registration URL. It reads every field at that moment, puts them in an EncryptionData and sends
 * the AES-encrypted Gson JSON. On a "true" status, SuccessCallBack hands the response to the
 * static otpverification.saveSession, which stores the session and leaves for home or intro; any
 * other status goes to RetrofitResponse.handleError.
 */
package com.elranex.android.Login.Fragment;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.ids.DataModelApi;
import app.listeners4.ViewClickListener;
import app.prefs.PrefsManager;
import app.ui.actions.PrimaryActionTask;
import app.ui.actions.SecondaryActionTask;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * The sign-up form after the number is verified: name, email, mobile, state, district, password
 * and an optional referral code go to registration, which signs the new user in.
 */
public class SignupForm extends MainFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * inputText is the referral box. No field is copied earlier, so every field is read only when
     * getAPIB builds the body, and edits up to that moment count.
     */
    public EditText nameEditText, emailEditText, mobileEditText, stateEditText, districtEditText,
            passwordEditText, confirmPasswordEditText, inputText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup_form, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameEditText = view.findViewById(R.id.signupName);
        emailEditText = view.findViewById(R.id.signupEmail);
        mobileEditText = view.findViewById(R.id.signupMobile);
        stateEditText = view.findViewById(R.id.signupState);
        districtEditText = view.findViewById(R.id.signupDistrict);
        passwordEditText = view.findViewById(R.id.signupPassword);
        confirmPasswordEditText = view.findViewById(R.id.signupConfirmPassword);
        inputText = view.findViewById(R.id.signupReferCode);
        // The number was stored statically by an earlier screen (forgetpassword sets it on
        // success). It is shown here and sent with the form.
        mobileEditText.setText(Constants.mobileNumber);
        // A refer_code argument, when present, only prefills the box, so the user can still clear
        // or change it before registering.
        if (getArguments() != null && getArguments().getString("refer_code") != null) {
            inputText.setText(getArguments().getString("refer_code"));
        }
        view.findViewById(R.id.registerBtn).setOnClickListener(new FunctionClickListener(new PrimaryActionTask(this, 5)));
        view.findViewById(R.id.clearReferCode).setOnClickListener(new ViewClickListener(this, 3));
        view.findViewById(R.id.backBtn).setOnClickListener(new FunctionClickListener(new SecondaryActionTask(this, 4)));
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi service) {
        // Only the registration URL gets a call; any other URL returns null.
        if (url.equals("https://api.example/index.php/data_model/users/registration")) {
            EncryptionData body = new EncryptionData();
            body.setName(Helper.getText(nameEditText));
            body.setEmail(Helper.getText(emailEditText));
            body.setMobile(Helper.getText(mobileEditText));
            body.setState(stateEditText.getText().toString());
            body.setDistrict(districtEditText.getText().toString());
            body.setPassword(passwordEditText.getText().toString());
            // is_social "0" and an empty otp go with every registration from this form, since
            // nothing here reads a code.
            body.setIs_social("0");
            body.setOtp("");
            body.setDevice_id(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // When the stored firebase_token_id is missing or empty, the token comes from
            // Helper.getFallbackDeviceToken instead.
            body.setDevice_tokken(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("firebase_token_id", ""))
                    ? Helper.getFallbackDeviceToken() : PrefsManager.getInstance().preferences.getString("firebase_token_id", ""));
            // The referral code is set on the body only when the box has text, so an empty box
            // leaves that field untouched.
            if (!Helper.getText(inputText).isEmpty()) {
                body.setRefer_code(Helper.getText(inputText));
            }
            return service.register(AES.encrypt(new Gson().toJson(body)));
        }
        return null;
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // status arrives as the string "true". optString gives an empty string for a missing key,
        // so a response without status is handled as an error.
        if (response.optString("status").equals("true")) {
            // The arguments travel on as the new activity's extras; with none, an empty Bundle is
            // passed, so saveSession never gets null extras.
            otpverification.saveSession(activity, response, getArguments() == null ? new Bundle() : getArguments());
        } else {
            RetrofitResponse.handleError(activity, response.optString("auth_code"), response.optString("message"), false);
        }
    }

    @Override
    public void ErrorCallBack(String message, String url, String data) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
