/*
 * Collects a mobile number and password, sends them to login_auth, and on success hands the reply
 * to otpverification.saveSession. onCreate sets up the context, tracker and user model, and
 * onViewCreated wires the login, forgot-password and sign-up controls. getAPIB builds the
 * encrypted body from loginId, password and deviceId, and the callbacks route success or failure.
 */
package com.elranex.android.Login.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.Model.User;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.EventTracker;
import app.ids.DataModelApi;
import app.prefs.PrefsManager;
import app.ui.actions.ActionHandler;
import app.ui.actions.ScreenActionFunction;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * Password sign-in: a 10-digit mobile number and a password go to login_auth; success signs the
 * user in as the OTP screen does.
 */
public class Login extends MainFragment {
    public Context context;
    public EventTracker eventTracker;
    public User loginData;
    /**
     * getAPIB reads loginId and password when it builds the request; deviceId is sent as it stands
     * and is null if never set.
     */
    public String loginId = "", password = "", socialType = "", socialToken = "", deviceId;
    public EditText mobileInput, passwordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        eventTracker = new EventTracker(activity);
        loginData = User.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobileInput = view.findViewById(R.id.loginMobile);
        passwordInput = view.findViewById(R.id.loginPassword);
        view.findViewById(R.id.loginBtn).setOnClickListener(new FunctionClickListener(new ActionHandler(this, 5)));
        view.findViewById(R.id.forgotPassword).setOnClickListener(new FunctionClickListener(new ScreenActionFunction(this, 2)));
        // Sign-up opens through SignInActivity.showFragment, which adds it to the back stack so
        // Back returns here; the host must be SignInActivity.
        view.findViewById(R.id.signUpText).setOnClickListener(v -> ((SignInActivity) requireActivity()).showFragment(new SignUp()));
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi service) {
        // Only login_auth yields a call; other URLs get null.
        if (url.equals("https://api.example/index.php/data_model/users/login_auth")) {
            EncryptionData body = new EncryptionData();
            body.setMobile(loginId);
            body.setPassword(password);
            body.setIs_social("0");
            body.setDevice_id(deviceId);
            // The stored Firebase token is sent; when it is empty or missing,
            // Helper.getFallbackDeviceToken supplies one instead.
            body.setDevice_tokken(TextUtils.isEmpty(PrefsManager.getInstance().prefs.getString("firebase_token_id", ""))
                    ? Helper.getFallbackDeviceToken() : PrefsManager.getInstance().prefs.getString("firebase_token_id", ""));
            return service.loginAuth(AES.encrypt(new Gson().toJson(body)));
        }
        return null;
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        if (response.optString("status").equals("true")) {
            // Missing arguments become an empty Bundle, so saveSession always gets one; when
            // SignInActivity opened this screen first, they are a copy of its launch extras.
            otpverification.saveSession(activity, response, getArguments() == null ? new Bundle() : getArguments());
        } else {
            // Any status other than exactly "true" goes to RetrofitResponse.handleError with the
            // reply's auth_code and message.
            RetrofitResponse.handleError(activity, response.optString("auth_code"), response.optString("message"), false);
        }
    }

    @Override
    public void ErrorCallBack(String message, String url, String data) {
        // Transport errors only show their message as a toast.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
