/*
 * Runs the one-time-code step for login, sign-up and password reset. Each of the six boxes has a
 * watcher that rebuilds otpInput from all of them and moves focus on. An SMS consent receiver is
 * registered in onResume and removed in onPause, and readOtpFromSms can fill the boxes from a
 * message. getAPIB marks the request as a resend when otp is empty, and SuccessCallBack uses the
 * same test: an empty otp only shows the server message, while a filled one moves on by
 * screenType. saveSession is static and is also called from SignupForm after registration.
 */
package com.elranex.android.Login.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.elranex.android.EncryptionModel.EncryptionData;
import com.elranex.android.R;
import com.elranex.android.Room.UtkashRoom;
import com.elranex.android.Sms.SmsBroadcastReceiver;
import com.elranex.android.Utils.AES;
import com.elranex.android.Utils.Helper;
import com.elranex.android.Utils.MakeMyExam;
import com.elranex.android.Utils.Network.MainFragment;
import com.elranex.android.Utils.Network.retrofit.RetrofitResponse;
import com.elranex.android.home.Constants;
import com.elranex.android.pojo.Userinfo.Data;
import com.elranex.android.pojo.Userinfo.UserData;
import com.elranex.android.table.APITABLE;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import actions.DismissDialogAction;
import app.db.ApiTableDao;
import app.ids.DataModelApi;
import app.listeners2.CallbackAdapter;
import app.prefs.PrefsManager;
import app.ui.actions.ActionFunction;
import app.ui.actions.ActionFunction2;
import app.ui.actions.PrimaryActionTask;
import app.ui.actions.SecondaryActionTask;
import clicks.FunctionClickListener;
import retrofit2.Call;

/**
 * OTP screen of the sign-in flow. screenType says where it came from: 9 login with OTP, 7 sign-up,
 * 2 forgot password. Six one-digit boxes make up the code; resend unlocks when the timer ends, and
 * an SMS the user consents to share fills the boxes.
 */
public class otpverification extends MainFragment {
    public static final int DEFAULT_CODE = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Milliseconds, so resend unlocks 30 seconds after the view is created or a reset restarts the
     * timer.
     */
    public static final long RESEND_TIME = 30000;
    public int screenType;
    public Data userInfo;
    /**
     * otp is both the value sent by getAPIB and the test SuccessCallBack uses; an empty otp means
     * a resend request. referCode defaults to "" so its isEmpty checks never meet null.
     */
    public String otp = "", enteredOtp = "", courseId, referCode = "";
    public EditText otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6, otpInput;
    public TextView resendText, timerText;
    public CountDownTimer resendTimer;
    public SmsBroadcastReceiver smsReceiver;
    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult runs
     * before the fragment is created. Consent results are delivered to CallbackAdapter.
     */
    public final ActivityResultLauncher<Intent> smsConsentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // A missing argument gives 9, the login-with-OTP path.
        screenType = args.getInt("screen", 9);
        courseId = args.getString("course_id");
        // The default also applies when refer_code is mapped to null, so referCode is never null
        // here.
        referCode = args.getString("refer_code", "");
        userInfo = PrefsManager.getInstance().getUser();
        // With no stored user, Data.getInstance supplies the object whose mobile getAPIB sends.
        if (userInfo == null) {
            userInfo = Data.getInstance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp_verification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        otpBox1 = view.findViewById(R.id.otpBox1);
        otpBox2 = view.findViewById(R.id.otpBox2);
        otpBox3 = view.findViewById(R.id.otpBox3);
        otpBox4 = view.findViewById(R.id.otpBox4);
        otpBox5 = view.findViewById(R.id.otpBox5);
        otpBox6 = view.findViewById(R.id.otpBox6);
        otpInput = view.findViewById(R.id.otpInput);
        resendText = view.findViewById(R.id.resendOtp);
        timerText = view.findViewById(R.id.timerText);
        ((TextView) view.findViewById(R.id.otpMobile)).setText(Constants.mobileNumber);

        // Each watcher captures the box after its own; the sixth gets null, so focus stays on it.
        EditText[] boxes = {otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6};
        for (int i = 0; i < boxes.length; i++) {
            EditText next = i + 1 < boxes.length ? boxes[i + 1] : null;
            boxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The boxes together make up the code that verify reads from otpInput.
                    otpInput.setText(Helper.getText(otpBox1) + Helper.getText(otpBox2) + Helper.getText(otpBox3)
                            + Helper.getText(otpBox4) + Helper.getText(otpBox5) + Helper.getText(otpBox6));
                    // Focus moves only when the box holds exactly one character, so deleting does
                    // not jump ahead. For example, typing 4 in box 2 rebuilds otpInput and focuses
                    // box 3.
                    if (s.length() == 1 && next != null) {
                        next.requestFocus();
                    }
                }
            });
        }

        ((Button) view.findViewById(R.id.verifyOtp)).setOnClickListener(new FunctionClickListener(new ActionFunction2(this, 3)));
        resendText.setOnClickListener(new FunctionClickListener(new PrimaryActionTask(this, 6)));
        view.findViewById(R.id.needHelp).setOnClickListener(new FunctionClickListener(new ActionFunction(this, 5)));
        view.findViewById(R.id.loginAsGuest).setOnClickListener(new FunctionClickListener(new SecondaryActionTask(this, 5)));
        view.findViewById(R.id.backBtn).setOnClickListener(new FunctionClickListener(new DismissDialogAction(this, 5)));
        // Started with the view, so resend is locked for the first RESEND_TIME after the screen
        // opens.
        startResendTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is made on each resume, and onPause unregisters that same instance, so
        // registrations stay paired.
        smsReceiver = new SmsBroadcastReceiver();
        smsReceiver.consentListener = new SmsBroadcastReceiver.SmsConsentListener() {
            @Override
            public void onConsentIntent(Intent consentIntent) {
                // Launching the consent intent shows the system prompt; the user's choice comes
                // back to CallbackAdapter.
                smsConsentLauncher.launch(consentIntent);
            }

            @Override
            public void onTimeout() {
            }
        };
        // The consent broadcast comes from Play services, another app.
        if (Build.VERSION.SDK_INT >= 33) {
            // RECEIVER_EXPORTED exists from API 33, so older versions use the two-argument form.
            activity.registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.unregisterReceiver(smsReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to views after the fragment is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    /** Resend stays locked while the timer runs. */
    public void startResendTimer() {
        // Disabled here and enabled again only in onFinish, so taps during the countdown do
        // nothing.
        resendText.setEnabled(false);
        resendTimer = new CountDownTimer(RESEND_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down; for example, 29850 ms left shows "29 sec".
                timerText.setText("Resend OTP in " + (millisUntilFinished / 1000) + " sec");
            }

            @Override
            public void onFinish() {
                timerText.setText("");
                resendText.setEnabled(true);
            }
        }.start();
    }

    /** Before a new code is asked for: the old one is dropped and the timer starts again. */
    public void resetOtpState() {
        // Clearing otp makes the next getAPIB send resend "1" and makes SuccessCallBack only show
        // the message.
        otp = "";
        enteredOtp = "";
        // The previous countdown is cancelled so it does not keep writing to the same views
        // alongside the new one.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        startResendTimer();
    }

    /** Fills the boxes from the first six digits in a row found in the message. */
    public void readOtpFromSms(String message) {
        if (message == null) {
            return;
        }
        // Takes the first run of six digits. A longer run gives its first six, so "Code 12345678"
        // yields 123456. With no match, the boxes keep their text.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\d{6}").matcher(message);
        if (matcher.find()) {
            String code = matcher.group();
            EditText[] boxes = {otpBox1, otpBox2, otpBox3, otpBox4, otpBox5, otpBox6};
            for (int i = 0; i < boxes.length; i++) {
                // Setting each box fires its watcher, which rebuilds otpInput and moves focus to
                // the next box.
                boxes[i].setText(String.valueOf(code.charAt(i)));
            }
        }
    }

    @Override
    public Call<String> getAPIB(String url, String data, DataModelApi service) {
        // Mobile, otp, resend and device id are set once for both URLs; each case below adds its
        // own fields.
        EncryptionData body = new EncryptionData();
        body.setMobile(userInfo.getMobile());
        body.setOtp(otp);
        // An empty otp asks for a new code rather than checking one.
        body.setResend(TextUtils.isEmpty(otp) ? "1" : "0");
        body.setDevice_id(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        switch (url) {
            case "https://api.example/index.php/data_model/users/login_with_otp":
                body.setIs_social("0");
                // login_with_otp always sends is_registration "1", plus a device token that falls
                // back to Helper.getFallbackDeviceToken when no firebase_token_id is stored.
                body.setIs_registration("1");
                body.setDevice_tokken(TextUtils.isEmpty(PrefsManager.getInstance().preferences.getString("firebase_token_id", "")) ? Helper.getFallbackDeviceToken() : PrefsManager.getInstance().preferences.getString("firebase_token_id", ""));
                if (!referCode.isEmpty()) {
                    body.setRefer_code(referCode);
                }
                return service.loginWithOtp(AES.encrypt(new Gson().toJson(body)));
            case "https://api.example/index.php/data_model/users/send_verification_otp":
                // Only screen 7, sign-up, asks for a registration code; other screen types send
                // "0".
                body.setIs_registration(screenType == 7 ? "1" : "0");
                if (!referCode.isEmpty()) {
                    body.setRefer_code(referCode);
                }
                return service.sendVerificationOtp(AES.encrypt(new Gson().toJson(body)));
        }
        // Any other URL gets no call.
        return null;
    }

    @Override
    public void SuccessCallBack(JSONObject response, String url, String data, boolean cache) throws JSONException {
        // A missing status reads as "", so it is treated as a failure too.
        if (!response.optString("status").equals("true")) {
            RetrofitResponse.handleError(activity, response.optString("auth_code"), response.optString("message"), false);
            return;
        }
        // A resend only brings a new code; nothing moves on.
        if (TextUtils.isEmpty(otp)) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
            return;
        }
        // A copy of the arguments is passed on, so the next screen or activity gets the same
        // extras without sharing this fragment's Bundle.
        Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        if (screenType == 9) {
            saveSession(activity, response, bundle);
        } else if (screenType == 7) {
            // The number is verified: the sign-up form takes the rest of the details.
            Helper.openScreen(activity, "", 3, "signupform", true, bundle);
        } else if (screenType == 2) {
            // Reset path: LoginCatActivity opens with frag_type createpassword and both flags
            // false, and this activity finishes so Back does not return to the code screen.
            Intent intent = new Intent().setClassName(activity, "com.elranex.android.Login.Activity.LoginCatActivity");
            intent.putExtra("frag_type", "createpassword");
            intent.putExtra("reset_pass", false);
            intent.putExtra("is_change_pass", false);
            intent.putExtra("bundle_data", bundle);
            startActivity(intent);
            activity.finish();
        }
    }

    /** Stores the signed-in user and its token, seeds the change-detector rows, and opens home. */
    public static void saveSession(Activity activity, JSONObject response, Bundle extras) throws JSONException {
        // getJSONObject throws when data is missing, and it runs before anything is stored, so
        // such a response saves nothing.
        JSONObject userJson = response.getJSONObject("data");
        PrefsManager.getInstance().putString("jwt", userJson.optString("jwt"));
        // The same response is parsed again into UserData for the typed user, while jwt above is
        // read straight from the JSON.
        UserData ud = new Gson().fromJson(response.toString(), UserData.class);
        PrefsManager.getInstance().saveUser(ud.getData());
        PrefsManager.getInstance().putBoolean("is_user_logged_in", true);
        PrefsManager.getInstance().putBoolean("is_user_reg_done", true);
        MakeMyExam.setUserId(ud.getData().getId());
        Helper.syncUserData(activity);
        // change_detector and its master object are both optional; if either is absent, no rows
        // are added.
        JSONObject master = userJson.optJSONObject("change_detector") == null ? null : userJson.getJSONObject("change_detector").optJSONObject("master");
        if (master != null) {
            ApiTableDao dao = UtkashRoom.getInstance(activity).apiTableDao();
            // Each pair is an API code and its name. A row is added only when master has the code
            // and this user has no row for it yet, so a repeat login adds no duplicates.
            String[][] codes = {{"ut_009", "master_content"}, {"ut_012", "get_my_courses"}, {"ut_010", "get_courses"}};
            for (String[] code : codes) {
                if (master.has(code[0]) && !dao.exists(ud.getData().getId(), code[0])) {
                    APITABLE row = new APITABLE();
                    row.setApicode(code[0]);
                    row.setApiname(code[1]);
                    row.setInterval("0");
                    row.setUser_id(ud.getData().getId());
                    // optLong gives 0 when time is missing. The row's version is the code's value
                    // in master, read with getString, which throws if that value is null.
                    row.setTimestamp(String.valueOf(response.optLong("time")));
                    row.setCdtimestamp("0");
                    row.setVersion(master.getString(code[0]));
                    dao.insert(row);
                }
            }
        }
        // A user with non-empty preferences goes straight to HomeActivity; a null or empty list
        // leads to IntroActivity.
        boolean hasPreferences = ud.getData().getPreferences() != null && !ud.getData().getPreferences().isEmpty();
        Intent intent = new Intent().setClassName(activity, hasPreferences
                ? "com.elranex.android.home.Activity.HomeActivity"
                : "com.elranex.android.Intro.Activity.IntroActivity");
        // NEW_TASK with CLEAR_TASK removes the login activities from the back stack, and finish
        // ends the calling activity as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(extras);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void ErrorCallBack(String message, String url, String data) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
