/*
 * Runs the mobile-number sign-up screen and starts OTP verification for a new account. Typing into
 * the mobile field triggers a user search once the trimmed text is exactly 10 characters. A reply
 * whose status is not "true" reveals the referral-code field, and any other length hides and
 * clears that field. Tapping the button snapshots the number into `mobile` and sends an OTP
 * request. The same endpoint string picks the request body in `getAPIB` and the handling in
 * `SuccessCallBack`. A successful reply stores the number and opens the OTP screen with the host
 * activity's navigation extras.
 */
package com.elranex.android.Login.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.Model.User;
import com.elranex.android.R;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.Constants;

import analytics.EventTracker;

import app.prefs.PrefsManager;

import app.ids.DataModelApi;

import clicks.FunctionClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Must be hosted by `SignInActivity`, because both the terms link and the OTP success path cast
 * the host activity to that type.
 */
public class SignUp extends MainFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Stays empty until `onViewCreated` reads the device's `Settings.Secure.ANDROID_ID`.
     */
    public String androidId = "";
    /**
     * Holds the number as it was when the button was tapped. It is not the live field text, so
     * edits made while the request is in flight do not change what is sent or stored.
     */
    public String mobile = "";
    /**
     * Becomes visible only after a search reply whose status is not "true". It is hidden again
     * whenever the mobile length moves off 10.
     */
    public RelativeLayout referralLayout;
    public EditText referralEditText;
    public TextView termsTextView;
    public Button signUpButton;
    public User user;
    public EditText mobileEditText;
    public Activity activity;
    /**
     * Built in `onCreate` from the cached activity.
     */
    public EventTracker progressHelper;
    public String pendingMobile;
    /**
     * Reads `referralLayout` and `referralEditText`, so it is attached only after `onViewCreated`
     * has found those views.
     */
    public final TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Look up the user once a full 10-digit mobile number has been entered
            if (s.toString().trim().length() == 10) {
                callApi("https://api.example/index.php/data_model/users/search_user", "", false, false, false);
            } else {
                // Clearing the text matters, because the OTP request and the success bundle
                // include the referral code whenever its text is non-empty. A hidden but filled
                // field would still send a code.
                if (referralLayout.getVisibility() == View.VISIBLE) {
                    referralLayout.setVisibility(View.GONE);
                    referralEditText.setText("");
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here and reused by the view setup, toasts and screen navigation, so those paths
        // assume the fragment is attached.
        activity = this.getActivity();
        progressHelper = new EventTracker(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.signup_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Reads the per-device identifier from the system's secure settings.
        androidId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        mobileEditText = view.findViewById(R.id.et_mobile);
        referralLayout = view.findViewById(R.id.referalLayout);
        referralEditText = view.findViewById(R.id.referalEditText);
        termsTextView = view.findViewById(R.id.tv_term_and_condition);
        signUpButton = view.findViewById(R.id.signupBtn);
        user = User.newInstance();
        // Attached after every view lookup, since the watcher's else branch touches the referral
        // views.
        mobileEditText.addTextChangedListener(mobileTextWatcher);

        // `mobile` is assigned before the request starts, because `getAPIB` and the success
        // handler both read this snapshot.
        signUpButton.setOnClickListener((v -> {
            mobile = mobileEditText.getText().toString();
            if (referralEditText.getText().toString().trim().isEmpty()) {
                callApi("https://api.example/index.php/data_model/users/send_verification_otp", "", false, false, false);
            } else {
                callApi("https://api.example/index.php/data_model/users/send_verification_otp", "", false, false, false);
            }
        }));

        // Copies the pending navigation extras from the host activity into a bundle, then opens
        // the terms screen with them.
        termsTextView.setOnClickListener((v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("notification_code", ((SignInActivity) requireActivity()).notificationCode);
            bundle.putString("course_id", ((SignInActivity) getActivity()).courseId);
            bundle.putString("postid", ((SignInActivity) getActivity()).postId);
            bundle.putString("file_id", ((SignInActivity) getActivity()).fileId);
            bundle.putString("topic_id", ((SignInActivity) getActivity()).topicId);
            bundle.putString("tile_id", ((SignInActivity) getActivity()).tileId);

            bundle.putString("tile_type", ((SignInActivity) getActivity()).tileType);
            bundle.putString("revert_api", ((SignInActivity) getActivity()).revertApi);
            bundle.putString("title", ((SignInActivity) getActivity()).title);
            bundle.putString("target", ((SignInActivity) getActivity()).target);
            bundle.putString("url", ((SignInActivity) getActivity()).url);
            bundle.putString("message", ((SignInActivity) getActivity()).description);
            bundle.putString("share_type", ((SignInActivity) getActivity()).shareType);
            bundle.putString("q_id", ((SignInActivity) getActivity()).qId);
            bundle.putString("version", ((SignInActivity) getActivity()).version);
            bundle.putString("store_url", ((SignInActivity) getActivity()).storeUrl);


            // Marks this terms screen as opened from sign-up rather than from login.
            bundle.putBoolean("fromLogin", false);
            Helper.openScreen(activity, Constants.TERMS_AND_CONDITION_URL, 5, "termsAndConditionScreen1", false, bundle);
        }));
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String msg, boolean loader) throws JSONException {
        response.toString();
        // Dispatch needs an exact string match against the URL passed to `callApi`. Any other URL
        // is ignored here.
        switch (url) {
            case "https://api.example/index.php/data_model/users/send_verification_otp":
                // `optString` returns an empty string when "status" is absent, so a reply without
                // that key falls through to the error handler.
                if (response.optString("status").equals("true")) {
                    // The number verified is the one typed when the button was tapped.
                    Constants.mobileNumber = mobile;
                    Bundle bundle = new Bundle();
                    bundle.putInt("notification_code", ((SignInActivity) requireActivity()).notificationCode);
                    bundle.putString("course_id", ((SignInActivity) getActivity()).courseId);
                    bundle.putString("postid", ((SignInActivity) getActivity()).postId);
                    bundle.putString("file_id", ((SignInActivity) getActivity()).fileId);
                    bundle.putString("topic_id", ((SignInActivity) getActivity()).topicId);
                    bundle.putString("tile_id", ((SignInActivity) getActivity()).tileId);

                    bundle.putString("tile_type", ((SignInActivity) getActivity()).tileType);
                    bundle.putString("revert_api", ((SignInActivity) getActivity()).revertApi);
                    bundle.putString("title", ((SignInActivity) getActivity()).title);
                    bundle.putString("target", ((SignInActivity) getActivity()).target);
                    bundle.putString("url", ((SignInActivity) getActivity()).url);
                    bundle.putString("message", ((SignInActivity) getActivity()).description);
                    bundle.putString("share_type", ((SignInActivity) getActivity()).shareType);
                    bundle.putString("q_id", ((SignInActivity) getActivity()).qId);
                    bundle.putString("version", ((SignInActivity) getActivity()).version);
                    bundle.putString("store_url", ((SignInActivity) getActivity()).storeUrl);
                    // The referral code is forwarded only when the field holds text, which matches
                    // the condition used when the request was built.
                    if (!referralEditText.getText().toString().isEmpty()) {
                        bundle.putString("refer_code", referralEditText.getText().toString());
                    }
                    Helper.openScreen(activity, "", 7, "otpverification", false, bundle);
                } else
                    RetrofitResponse.handleError(activity, response.optString("auth_code"), response.optString("message"), false);
                break;
            case "https://api.example/index.php/data_model/users/search_user":
                try {
                    // Unknown user: offer the referral code field
                    if (!response.optString("status").equals("true")) {
                        referralLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void ErrorCallBack(String msg, String url, String eventName) {
        // Shows the failure message as a short toast and does not change the referral field or the
        // saved number.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public Call<String> getAPIB(String url, String msg, DataModelApi service) {
        // A fresh payload is built for each request, serialised to JSON with Gson, and
        // AES-encrypted before it reaches the service.
        EncryptionData data = new EncryptionData();
        switch (url) {
            case "https://api.example/index.php/data_model/users/search_user":
                // The search reads the live field text, because it runs from the text watcher
                // before any button tap has set `mobile`.
                data.setMobile(mobileEditText.getText().toString());
                return service.searchUser(AES.encrypt(new Gson().toJson(data)));
            case "https://api.example/index.php/data_model/users/send_verification_otp":
                // The OTP request uses the tapped snapshot, with an empty otp, `is_registration`
                // "1" and resend "0". A referral code is added only when its field is non-empty.
                data.setMobile(mobile);
                data.setOtp("");
                data.setIs_registration("1");
                data.setResend("0");
                if (!referralEditText.getText().toString().isEmpty()) {
                    data.setRefer_code(referralEditText.getText().toString());
                }
                return service.sendVerificationOtp(AES.encrypt(new Gson().toJson(data)));
        }
        // Any URL without a case here gets no request object.
        return null;
    }

    /**
     * Adds no behaviour of its own and only delegates to the base fragment, as do the resume and
     * pause overrides below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
